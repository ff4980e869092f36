// Stands in for Play services' measurement SDK interface (made-up name): what the measurement
// client offers its callers.
package app.tasks;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    int getMaxUserProperties(String name);

    void resetAnalyticsData(String name);

    String getAppInstanceId();

    void setDefaultEventParameters(Bundle bundle);

    String getGmpAppId();

    long generateEventId();

    void logEvent(String origin, String name, Bundle bundle);

    List getConditionalUserProperties(String origin, String name);

    void clearConditionalUserProperty(String name);

    Map getUserProperties(String origin, String name, boolean flag);

    String getCurrentScreenClass();

    void setUserProperty(String origin, String name, Bundle bundle);

    String getCurrentScreenId();
}
