/*
 * Holds one static, fixed list of SettingsEntry values. Each entry is built from an Android
 * Settings intent action string, several ints, and one further argument that is null in many
 * entries. The list is created during class initialization and read through the settingsIntents
 * field, and nothing in this class changes it afterwards.
 */
package settings.intents;

import java.util.List;

import kotlin.collections.A_2;

/**
 * Declared abstract with no instance members; the static list is its only member.
 */
public abstract class SettingsIntents {

    /**
     * Forty-two entries, each with a distinct action string, two of which use the
     * android.settings.action prefix. The fourth argument repeats across entries, for example one
     * value shared by WIRELESS_SETTINGS, WIFI_SETTINGS and WIFI_IP_SETTINGS, so it cannot identify
     * an entry, while the second argument differs in every entry. The trailing arguments come in
     * fixed pairings. A zero fifth argument ends in 16 when the third is given and in 20 when it
     * is null. A nonzero fifth argument with a null third ends in 4. The two five-argument entries
     * give a third value and a nonzero fifth.
     */
    public static final List<SettingsEntry> settingsIntents = A_2.h(new SettingsEntry[]{
            new SettingsEntry("android.settings.LOCATION_SOURCE_SETTINGS", 2131755281, 2131755249, 2131165388, 0, 16),
            new SettingsEntry("android.settings.WIRELESS_SETTINGS", 2131755300, null, 2131165389, 0, 20),
            new SettingsEntry("android.settings.AIRPLANE_MODE_SETTINGS", 2131755261, null, 2131165378, 0, 20),
            new SettingsEntry("android.settings.ACCESSIBILITY_SETTINGS", 2131755260, 2131755240, 2131165377, 0, 16),
            new SettingsEntry("android.settings.USAGE_ACCESS_SETTINGS", 2131755294, null, 2131165401, 0, 20),
            new SettingsEntry("android.settings.SECURITY_SETTINGS", 2131755291, 2131755254, 2131165395, 0, 16),
            new SettingsEntry("android.settings.MANAGE_UNKNOWN_APP_SOURCES", 2131755285, null, 2131165380, 0, 20),
            new SettingsEntry("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", 2131755290, null, 2131165379, 31, 4),
            new SettingsEntry("android.settings.VPN_SETTINGS", 2131755297, null, 2131165403, 0, 20),
            new SettingsEntry("android.settings.WIFI_SETTINGS", 2131755298, 2131755258, 2131165389, 0, 16),
            new SettingsEntry("android.settings.WIFI_IP_SETTINGS", 2131755299, 2131755259, 2131165389, 0, 16),
            new SettingsEntry("android.settings.DATA_USAGE_SETTINGS", 2131755271, null, 2131165401, 28, 4),
            new SettingsEntry("android.settings.BLUETOOTH_SETTINGS", 2131755267, 2131755243, 2131165382, 0, 16),
            new SettingsEntry("android.settings.BIOMETRIC_ENROLL", 2131755266, 2131755242, 2131165394, 30),
            new SettingsEntry("android.settings.CAST_SETTINGS", 2131755269, 2131755244, 2131165383, 0, 16),
            new SettingsEntry("android.settings.DATE_SETTINGS", 2131755272, 2131755245, 2131165400, 0, 16),
            new SettingsEntry("android.settings.SOUND_SETTINGS", 2131755292, 2131755255, 2131165397, 0, 16),
            new SettingsEntry("android.settings.DISPLAY_SETTINGS", 2131755274, 2131755246, 2131165393, 0, 16),
            new SettingsEntry("android.settings.AUTO_ROTATE_SETTINGS", 2131755264, null, 2131165392, 31, 4),
            new SettingsEntry("android.settings.LOCALE_SETTINGS", 2131755280, null, 2131165387, 0, 20),
            new SettingsEntry("android.settings.REGIONAL_PREFERENCES_SETTINGS", 2131755289, 2131755253, 2131165387, 34),
            new SettingsEntry("android.settings.VOICE_INPUT_SETTINGS", 2131755296, 2131755257, 2131165402, 0, 16),
            new SettingsEntry("android.settings.INPUT_METHOD_SETTINGS", 2131755278, null, 2131165386, 0, 20),
            new SettingsEntry("android.settings.USER_DICTIONARY_SETTINGS", 2131755295, 2131755256, 2131165398, 0, 16),
            new SettingsEntry("android.settings.HARD_KEYBOARD_SETTINGS", 2131755276, null, 2131165386, 0, 20),
            new SettingsEntry("android.settings.APPLICATION_SETTINGS", 2131755263, 2131755241, 2131165380, 0, 16),
            new SettingsEntry("android.settings.MANAGE_ALL_SIM_PROFILES_SETTINGS", 2131755282, null, 2131165396, 31, 4),
            new SettingsEntry("android.settings.action.MANAGE_OVERLAY_PERMISSION", 2131755284, 2131755251, 2131165393, 0, 16),
            new SettingsEntry("android.settings.action.MANAGE_WRITE_SETTINGS", 2131755286, 2131755252, 2131165395, 0, 16),
            new SettingsEntry("android.settings.SYNC_SETTINGS", 2131755293, null, 2131165395, 0, 20),
            new SettingsEntry("android.settings.INTERNAL_STORAGE_SETTINGS", 2131755279, 2131755248, 2131165399, 0, 16),
            new SettingsEntry("android.settings.DEVICE_INFO_SETTINGS", 2131755273, null, 2131165385, 0, 20),
            new SettingsEntry("android.settings.DREAM_SETTINGS", 2131755275, 2131755247, 2131165393, 0, 16),
            new SettingsEntry("android.settings.NOTIFICATION_ASSISTANT_SETTINGS", 2131755287, null, 2131165390, 29, 4),
            new SettingsEntry("android.settings.ACTION_CONDITION_PROVIDER_SETTINGS", 2131755270, null, 2131165400, 30, 4),
            new SettingsEntry("android.settings.CAPTIONING_SETTINGS", 2131755268, null, 2131165393, 0, 20),
            new SettingsEntry("android.settings.ACTION_PRINT_SETTINGS", 2131755288, null, 2131165391, 0, 20),
            new SettingsEntry("android.settings.ZEN_MODE_PRIORITY_SETTINGS", 2131755301, null, 2131165384, 0, 20),
            new SettingsEntry("android.settings.BATTERY_SAVER_SETTINGS", 2131755265, null, 2131165381, 0, 20),
            new SettingsEntry("android.settings.HOME_SETTINGS", 2131755277, null, 2131165380, 0, 20),
            new SettingsEntry("android.settings.MANAGE_DEFAULT_APPS_SETTINGS", 2131755283, 2131755250, 2131165380, 0, 16),
            new SettingsEntry("android.settings.ALL_APPS_NOTIFICATION_SETTINGS", 2131755262, null, 2131165390, 33, 4)});
}
