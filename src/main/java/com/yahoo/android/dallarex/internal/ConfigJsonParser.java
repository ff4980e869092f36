/*
 * Turns a JSON configuration payload into per-property value holders, and plain parsed values back
 * into org.json objects. parseConfig reads the same string in several passes: parseSection runs
 * once each for the experiments, feature and scheduledUpdate sections, and extractLogString runs
 * once. It then merges everything into one ConfigValueHolder per PropertyKey and returns a
 * ConfigResult with check points. buildExperimentVariant is shared by experiments and scheduled
 * blocks; it runs each domain's values through ParamResolver.substituteValues before keying them.
 * toPropertyValues rebuilds holders from a String-to-PropertyValue map, reading each value through
 * JsonTokenReader with readMap and readElement.
 */
package com.yahoo.android.dallarex.internal;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.stream.MalformedJsonException;
import com.yahoo.mobile.client.share.logging.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reader.JsonTokenReader;
import app.network.params.ParamResolver;
import enums.HashCombiner;
import strings.StringFormatter;
import element.PropertyValue;

public final class ConfigJsonParser {
    /**
     * Reads one scalar, and numbers fall back from the narrowest type. "42" gives Integer;
     * "3000000000" is past Integer.MAX_VALUE so it gives Long; "1.5" gives Double. Text that no
     * parser accepts is returned as the String. An IOException yields null, the same as a JSON
     * null.
     */
    public static Object readValue(JsonReader jsonReader) {
        try {
            if (jsonReader.peek() == JsonToken.BOOLEAN) {
                return Boolean.valueOf(jsonReader.nextBoolean());
            }
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            if (jsonReader.peek() != JsonToken.NUMBER) {
                return jsonReader.nextString();
            }
            String number = jsonReader.nextString();
            try {
                return Integer.valueOf(Integer.parseInt(number));
            } catch (NumberFormatException e) {
                try {
                    return Long.valueOf(Long.parseLong(number));
                } catch (NumberFormatException e2) {
                    try {
                        return Double.valueOf(Double.parseDouble(number));
                    } catch (NumberFormatException e3) {
                        return number;
                    }
                }
            }
        } catch (IOException e4) {
            return null;
        }
    }

    /**
     * For each entry, reads the PropertyValue as a map and fills a ConfigValueHolder. mExpValue
     * and mFeatureValue are copied as they are, and each map in mQueue becomes a TimedValue. An
     * empty property name throws IllegalArgumentException and ends the whole conversion.
     */
    public static HashMap toPropertyValues(HashMap hashMap) {
        HashMap result = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String property = (String) entry.getKey();
            PropertyValue propertyValue = (PropertyValue) entry.getValue();
            JsonTokenReader jsonTokenReader = new JsonTokenReader(JsonTokenReader.EMPTY_READER);
            // The reader's stack, path-name and path-index arrays are sized to 32 before the
            // PropertyValue is pushed as the one element to read.
            jsonTokenReader.stack = new Object[32];
            jsonTokenReader.stackSize = 0;
            jsonTokenReader.pathNames = new String[32];
            jsonTokenReader.pathIndices = new int[32];
            jsonTokenReader.push(propertyValue);
            Map map = new HashMap<>();
            try {
                map = readMap(jsonTokenReader);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(property)) {
                throw new IllegalArgumentException(StringFormatter.concat("Invalid property: ", property));
            }
            // A property is stored as "domain:key"
            int indexOf = property.indexOf(58);
            // Example: "ui:color" gives domain "ui" and key "color", and "a:b:c" gives "a" and
            // "b:c". With no colon, or a colon first, domain is null and the PropertyKey
            // constructor throws NullPointerException.
            String domain = indexOf > 0 ? property.substring(0, indexOf) : null;
            if (indexOf >= 0) {
                property = property.substring(indexOf + 1);
            }
            PropertyKey propertyKey = new PropertyKey(domain, property);
            ConfigValueHolder timedValueHolder = new ConfigValueHolder(0);
            for (Map.Entry field : (Set<Map.Entry>) map.entrySet()) {
                String fieldName = (String) field.getKey();
                if ("mExpValue".equals(fieldName)) {
                    timedValueHolder.expValue = field.getValue();
                } else if ("mFeatureValue".equals(fieldName)) {
                    timedValueHolder.featureValue = field.getValue();
                } else if ("mQueue".equals(fieldName)) {
                    for (Object item : (List) field.getValue()) {
                        if (item instanceof Map) {
                            Map timedMap = (Map) item;
                            Object value = timedMap.get("mValue");
                            // Stored dates are milliseconds. getTimestamp divides by 1000 because
                            // the TimedValue constructor takes seconds and multiplies back.
                            Long startDate = getTimestamp("mEffectiveStartDate", timedMap);
                            Long endDate = getTimestamp("mEffectiveEndDate", timedMap);
                            // A queue item missing either date is dropped along with its value.
                            if (startDate != null && endDate != null) {
                                timedValueHolder.addTimedEntry(new TimedValue(value, startDate, endDate));
                            }
                        }
                    }
                }
            }
            result.put(propertyKey, timedValueHolder);
        }
        return result;
    }

    /**
     * Returns seconds from a millisecond field. A Long 5000 gives 5. An Integer or String "5000"
     * goes through toString and also gives 5. "5000.0" fails parseLong and gives null, and so does
     * a missing key.
     */
    public static Long getTimestamp(String name, Map map) {
        Object value = map.get(name);
        if (value instanceof Long) {
            return Long.valueOf(((Long) value).longValue() / 1000L);
        }
        if (value != null) {
            try {
                return Long.valueOf(Long.parseLong(value.toString()) / 1000L);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null for null or empty input, and "" when the top-level object has no logString.
     * Otherwise it returns the trimmed text of the last logString member. Other members are
     * skipped unread.
     */
    public static String extractLogString(String json) throws IOException {
        if (json == null || json.length() == 0) {
            return null;
        }
        InputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes(Charset.forName("UTF-8")));
        JsonReader jsonReader = new JsonReader(new InputStreamReader(byteArrayInputStream));
        jsonReader.beginObject();
        String logString = "";
        while (jsonReader.hasNext()) {
            if (jsonReader.nextName().equals("logString")) {
                logString = jsonReader.nextString().trim();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        try {
            byteArrayInputStream.close();
        } catch (IOException e) {
            DallaRexSdk.recordError();
            Log.c("DALLAREX", "Error in closing stream when reading json payload", e);
        }
        return logString;
    }

    /**
     * When the next token is not an object, returns an empty map without consuming anything, so a
     * caller sees the same result as for {}.
     */
    public static HashMap readMap(JsonTokenReader jsonTokenReader) throws MalformedJsonException {
        int token = jsonTokenReader.peekToken();
        HashMap hashMap = new HashMap<>();
        // Only an object is read into a map
        if (HashCombiner.ordinal(token) != 2) {
            return hashMap;
        }
        HashMap result = new HashMap<>();
        jsonTokenReader.beginObject();
        while (jsonTokenReader.hasNext()) {
            result.put(jsonTokenReader.nextName(false), readElement(jsonTokenReader));
        }
        jsonTokenReader.endObject();
        return result;
    }

    /**
     * Converts the next element recursively. The branch for token 1 reads an array into an
     * ArrayList, and the branch for 3 hands off to readMap. Anything else is read as a scalar with
     * the same Integer, Long, Double, String fallback as readValue.
     */
    public static Object readElement(JsonTokenReader jsonTokenReader) throws MalformedJsonException {
        int token = jsonTokenReader.peekToken();
        Object result = null;
        try {
            if (token == 1) {
                ArrayList arrayList = new ArrayList<>();
                try {
                    jsonTokenReader.beginArray();
                    while (jsonTokenReader.hasNext()) {
                        arrayList.add(readElement(jsonTokenReader));
                    }
                    jsonTokenReader.endArray();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                result = arrayList;
            } else if (token == 3) {
                result = readMap(jsonTokenReader);
            } else {
                try {
                    if (jsonTokenReader.peekToken() == 8) {
                        return Boolean.valueOf(jsonTokenReader.nextBoolean());
                    }
                    if (jsonTokenReader.peekToken() == 9) {
                        jsonTokenReader.nextNull();
                        return null;
                    }
                    if (jsonTokenReader.peekToken() != 7) {
                        return jsonTokenReader.nextString();
                    }
                    String number = jsonTokenReader.nextString();
                    try {
                        return Integer.valueOf(Integer.parseInt(number));
                    } catch (NumberFormatException e2) {
                        try {
                            return Long.valueOf(Long.parseLong(number));
                        } catch (NumberFormatException e3) {
                            try {
                                return Double.valueOf(Double.parseDouble(number));
                            } catch (NumberFormatException e4) {
                                return number;
                            }
                        }
                    }
                } catch (IOException e5) {
                    e5.printStackTrace();
                    return null;
                }
            }
        } catch (IOException e6) {
            e6.printStackTrace();
        }
        return result;
    }

    /**
     * Keys each domain's substituted values under PropertyKey(domain, key). Content that is not a
     * map adds nothing, and neither does a domain whose substituted result is not a map. Keys from
     * different domains never collide because the domain is part of the key.
     */
    public static ExperimentPayload buildExperimentVariant(ParamResolver paramResolver, String rootKey, Object content) {
        ExperimentPayload experimentPayload = new ExperimentPayload();
        experimentPayload.entries = new HashMap<>();
        experimentPayload.rootKey = rootKey;
        if (content instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) content).entrySet()) {
                String domain = (String) entry.getKey();
                Object substituteValues = paramResolver.substituteValues(entry.getValue(), domain);
                if (substituteValues instanceof Map) {
                    for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) substituteValues).entrySet()) {
                        String key = (String) entry2.getKey();
                        Object value = entry2.getValue();
                        PropertyKey propertyKey = new PropertyKey(domain, key);
                        experimentPayload.entries.put(propertyKey, value);
                    }
                }
            }
        }
        return experimentPayload;
    }

    /**
     * Recursive conversion for org.json. Maps become JSONObject with toString keys, and any
     * Iterable becomes a JSONArray. Integer, Double, Long and Boolean are passed as new boxes, and
     * anything else is turned into a string, so a Float 1.5f becomes the string "1.5".
     */
    public static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof Map) {
            JSONObject jsonObject = new JSONObject();
            Map map = (Map) value;
            for (Object key : map.keySet()) {
                jsonObject.put(key.toString(), toJsonValue(map.get(key)));
            }
            return jsonObject;
        }
        if (value instanceof Iterable) {
            JSONArray jsonArray = new JSONArray();
            for (Object item : (Iterable) value) {
                jsonArray.put(toJsonValue(item));
            }
            return jsonArray;
        }
        if (value instanceof Integer) {
            return new Integer(((Integer) value).intValue());
        }
        if (value instanceof Double) {
            return new Double(((Double) value).doubleValue());
        }
        if (value instanceof Long) {
            return new Long(((Long) value).longValue());
        }
        if (value instanceof Boolean) {
            return new Boolean(((Boolean) value).booleanValue());
        }
        // JSONObject.NULL keeps a null value's key in the output, whereas JSONObject.put with a
        // plain null removes the key.
        if (value == null) {
            return JSONObject.NULL;
        }
        return value.toString();
    }

    /**
     * Scans only the top-level members. The one named section is read with readObject, changeIndex
     * is appended to the builder when one is given, and everything else is skipped. Returns null
     * when the input is empty or the section is absent. A repeated section keeps the last copy,
     * while a repeated changeIndex is appended twice.
     */
    public final HashMap parseSection(String json, String section, StringBuilder changeIndex) {
        try {
            HashMap result = null;
            if (json != null && json.length() != 0) {
                InputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes(Charset.forName("UTF-8")));
                JsonReader jsonReader = new JsonReader(new InputStreamReader(byteArrayInputStream));
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (name.equals(section)) {
                        // readObject needs the section to be a JSON object; any other value makes
                        // it throw, and the exception leaves through sneakyThrow.
                        result = readObject(jsonReader);
                    } else if (name.equals("changeIndex")) {
                        if (changeIndex != null) {
                            String index = jsonReader.nextString();
                            if (index != null) {
                                changeIndex.append(index);
                            }
                        } else {
                            jsonReader.skipValue();
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    DallaRexSdk.recordError();
                    Log.c("DALLAREX", "Error in closing stream when trying to convert json to map", e);
                }
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never runs; it only tells the
            // compiler the method ends here. Checked exceptions such as IOException thus reach
            // callers undeclared, and parseConfig catches them as Exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the feature section only, as PropertyKey to value. Unlike parseConfig, it keeps null
     * feature values and makes no holders. Empty input gives an empty map.
     */
    public final HashMap parseFeatures(ParamResolver paramResolver, String json) {
        HashMap result = new HashMap<>();
        if (json != null && json.length() != 0) {
            Map features = parseSection(json, "feature", null);
            if (features != null && !features.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) features.entrySet()) {
                    String domain = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Map) {
                        Map domainConfig = (Map) value;
                        if (domainConfig.size() > 0) {
                            Object substituteValues = paramResolver.substituteValues(domainConfig, domain);
                            if (substituteValues instanceof Map) {
                                for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) substituteValues).entrySet()) {
                                    String key = (String) entry2.getKey();
                                    Object featureValue = entry2.getValue();
                                    result.put(new PropertyKey(domain, key), featureValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Null or empty input gives null, but a payload without an experiments section gives an empty
     * list. An experiment whose value is not a map gets assigned "" and no variants. A map without
     * "assigned" leaves assigned null.
     */
    public final ArrayList parseExperiments(ParamResolver paramResolver, String json) {
        ArrayList result = new ArrayList<>();
        if (json == null || json.length() == 0) {
            return null;
        }
        Map experiments = parseSection(json, "experiments", null);
        if (experiments != null && experiments.size() != 0) {
            for (Map.Entry entry : (Set<Map.Entry>) experiments.entrySet()) {
                String name = (String) entry.getKey();
                Object value = entry.getValue();
                if (value == null) {
                    continue;
                }
                HashMap variants = new HashMap<>();
                Experiment experiment = new Experiment();
                experiment.variants = new HashMap<>();
                String assigned;
                if (value instanceof Map) {
                    Map experimentMap = (Map) value;
                    assigned = (String) experimentMap.get("assigned");
                    Object variantsValue = experimentMap.get("variants");
                    if (variantsValue instanceof Map) {
                        for (Map.Entry variant : (Set<Map.Entry>) ((Map) variantsValue).entrySet()) {
                            String variantName = (String) variant.getKey();
                            // Each variant name also becomes its payload's rootKey.
                            variants.put(variantName, buildExperimentVariant(paramResolver, variantName, variant.getValue()));
                        }
                    }
                } else {
                    assigned = "";
                }
                experiment.name = name;
                experiment.variants = variants;
                experiment.assigned = assigned;
                result.add(experiment);
            }
        }
        return result;
    }

    /**
     * Synchronized on the parser, as the array branch of readJsonValue is, and both re-enter the
     * same monitor during recursion. An UnsupportedEncodingException is logged and the members
     * read so far are returned. Other IOExceptions propagate.
     */
    public final synchronized HashMap readObject(JsonReader jsonReader) throws IOException {
        HashMap hashMap = new HashMap<>();
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                hashMap.put(jsonReader.nextName(), readJsonValue(jsonReader));
            }
            jsonReader.endObject();
        } catch (UnsupportedEncodingException e) {
            Log.c("DALLAREX", "Unsupported encoding!", e);
        }
        return hashMap;
    }

    /**
     * Dispatches on the next token: arrays recurse into an ArrayList, objects go to readObject and
     * scalars go to readValue. An IOException from peek or readObject gives null.
     */
    public final Object readJsonValue(JsonReader jsonReader) {
        Object result;
        try {
            if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
                synchronized (this) {
                    ArrayList arrayList = new ArrayList<>();
                    result = arrayList;
                    try {
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            arrayList.add(readJsonValue(jsonReader));
                        }
                        jsonReader.endArray();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                result = jsonReader.peek() == JsonToken.BEGIN_OBJECT ? readObject(jsonReader) : readValue(jsonReader);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Returns null for empty input. Each section is parsed in its own pass, and a failure in one
     * is logged and treated as absent, so a broken feature section still leaves experiments and
     * schedules applied.
     */
    public final ConfigResult parseConfig(ParamResolver paramResolver, String json, StringBuilder changeIndex) {
        Map scheduled = null;
        if (json == null || json.length() == 0) {
            return null;
        }
        HashMap propertyValues = new HashMap<>();
        HashMap experimentsMetaInfo = new HashMap<>();
        HashSet checkPoints = new HashSet<>();
        Map experiments;
        try {
            // Only this pass gets changeIndex, so the builder is filled once rather than once per
            // pass.
            experiments = parseSection(json, "experiments", changeIndex);
        } catch (Exception e) {
            Log.c("DALLAREX", "ExperimentConfig parse error", e);
            experiments = null;
        }
        Map features;
        try {
            features = parseSection(json, "feature", null);
        } catch (Exception e) {
            Log.c("DALLAREX", "FeatureConfig parse error", e);
            features = null;
        }
        try {
            scheduled = parseSection(json, "scheduledUpdate", null);
        } catch (Exception e) {
            Log.c("DALLAREX", "ScheduledConfig parse error", e);
        }
        String logString;
        try {
            logString = extractLogString(json);
        } catch (Exception e) {
            Log.c("DALLAREX", "logString parse error", e);
            logString = "";
        }
        // All three sources share one ConfigValueHolder per PropertyKey. Experiments set expValue,
        // features set featureValue and scheduled blocks add timed entries, so one key can carry
        // all three.
        if (experiments != null && !experiments.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) experiments.entrySet()) {
                String name = (String) entry.getKey();
                Object value = entry.getValue();
                if (value == null || !(value instanceof Map)) {
                    continue;
                }
                Map experimentMap = (Map) value;
                Object assigned = experimentMap.get("assigned");
                if (assigned != null) {
                    experimentsMetaInfo.put(name, (String) assigned);
                }
                Object variants = experimentMap.get("variants");
                if (variants instanceof Map) {
                    // Every variant's values are written, not only the assigned variant's. When
                    // two variants set the same key, the one HashMap iteration reaches last stays.
                    for (Map.Entry variant : (Set<Map.Entry>) ((Map) variants).entrySet()) {
                        try {
                            ExperimentPayload payload = buildExperimentVariant(paramResolver, (String) variant.getKey(), variant.getValue());
                            for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) payload.entries).entrySet()) {
                                PropertyKey propertyKey = (PropertyKey) entry2.getKey();
                                Object expValue = entry2.getValue();
                                // Null values are skipped, so a key whose only values are null
                                // gets no holder.
                                if (expValue != null) {
                                    ConfigValueHolder timedValueHolder = (ConfigValueHolder) propertyValues.get(propertyKey);
                                    if (timedValueHolder == null) {
                                        timedValueHolder = new ConfigValueHolder(0);
                                        propertyValues.put(propertyKey, timedValueHolder);
                                    }
                                    timedValueHolder.expValue = expValue;
                                }
                            }
                        } catch (Exception e) {
                            // A failing variant, such as one with a null or non-String domain key,
                            // is logged and skipped without losing the others.
                            Log.c("DALLAREX", "Skip one experiment", e);
                        }
                    }
                }
            }
        }
        if (features != null && features.size() != 0) {
            for (Map.Entry entry : (Set<Map.Entry>) features.entrySet()) {
                try {
                    String domain = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Map) {
                        Map domainConfig = (Map) value;
                        if (domainConfig.size() > 0) {
                            Object substituteValues = paramResolver.substituteValues(domainConfig, domain);
                            if (substituteValues instanceof Map) {
                                for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) substituteValues).entrySet()) {
                                    PropertyKey propertyKey = new PropertyKey(domain, (String) entry2.getKey());
                                    Object featureValue = entry2.getValue();
                                    if (featureValue != null) {
                                        ConfigValueHolder timedValueHolder = (ConfigValueHolder) propertyValues.get(propertyKey);
                                        if (timedValueHolder == null) {
                                            timedValueHolder = new ConfigValueHolder(0);
                                            propertyValues.put(propertyKey, timedValueHolder);
                                        }
                                        timedValueHolder.featureValue = featureValue;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // The try covers one domain at a time, so a failing domain drops only its own
                    // values.
                    Log.c("DALLAREX", "Skip one feature domain config", e);
                }
            }
        }
        if (scheduled != null && scheduled.size() != 0) {
            // Scheduled blocks are listed under the key "1"
            int version = scheduled.containsKey(String.valueOf(1)) ? 1 : 0;
            if (version > 0 && scheduled.get(String.valueOf(version)) instanceof List) {
                for (Object block : (List) scheduled.get(String.valueOf(version))) {
                    try {
                        if (block instanceof Map) {
                            Map blockMap = (Map) block;
                            // A missing startDate or endDate throws NullPointerException here, and
                            // the catch turns that into skipping the block. Dates here are in
                            // seconds, the unit TimedValue takes.
                            long startDate = Long.parseLong(blockMap.get("startDate").toString());
                            long endDate = Long.parseLong(blockMap.get("endDate").toString());
                            // Example: 100 and 200 pass, while 200 and 100, or 0 and 200, drop the
                            // block.
                            if (startDate > 0L && endDate > 0L && endDate > startDate) {
                                // Scheduled content has the same domain-to-values shape as a
                                // variant, so it reuses buildExperimentVariant with rootKey "NA".
                                Iterator iterator = ((Map) buildExperimentVariant(paramResolver, "NA", blockMap.get("content")).entries).entrySet().iterator();
                                boolean added = false;
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    PropertyKey propertyKey = (PropertyKey) entry.getKey();
                                    Object value = entry.getValue();
                                    if (value != null) {
                                        ConfigValueHolder timedValueHolder = (ConfigValueHolder) propertyValues.get(propertyKey);
                                        if (timedValueHolder == null) {
                                            timedValueHolder = new ConfigValueHolder(0);
                                            propertyValues.put(propertyKey, timedValueHolder);
                                        }
                                        timedValueHolder.addTimedEntry(new TimedValue(value, startDate, endDate));
                                        added = true;
                                    }
                                }
                                // Check points are added only when the block set at least one
                                // value.
                                if (added) {
                                    long now = System.currentTimeMillis() / 1000L;
                                    // Given the check above, this passes exactly when endDate is
                                    // not before now in seconds. With 100 to 200 and now at 150,
                                    // both 100 and 200 are added; with now at 250, neither is. The
                                    // HashSet keeps one copy of a boundary shared by several
                                    // blocks.
                                    if (endDate >= startDate && endDate >= 0L && endDate >= now) {
                                        checkPoints.add(startDate);
                                        checkPoints.add(endDate);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.c("DALLAREX", "Skip one schedule config block", e);
                    }
                }
            }
        }
        // ConfigResult copies the check point set into a list, so their order follows the HashSet,
        // not time.
        return new ConfigResult(propertyValues, experimentsMetaInfo, checkPoints, logString);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so nothing is tested at run time and the
        // original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
