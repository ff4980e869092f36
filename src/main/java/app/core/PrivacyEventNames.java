/*
 * Composes privacy event names in a static initializer, each as the prefix "privacy_" joined to a
 * suffix, for example "privacy_network_failure" or "privacy_fetch_consent_record_success". The
 * names cover network, dashboard, do-not-sell link, legal link, trap, consent record and consent
 * page steps. The only field the class exposes is index.
 */
package app.core;

public abstract class PrivacyEventNames {
    public static final int index;

    static {
        // Assigned in the static block rather than at declaration, so index is not a compile-time
        // constant and reads 0 once the class is initialized.
        index = 0;
        "privacy_".concat("network_failure");
        "privacy_".concat("network_success");
        "privacy_".concat("prepare_dashboard");
        "privacy_".concat("dashboard_success");
        "privacy_".concat("dashboard_failure");
        "privacy_".concat("prepare_do_not_sell_link");
        "privacy_".concat("prepare_do_not_sell_link_success");
        "privacy_".concat("prepare_do_not_sell_link_failure");
        "privacy_".concat("fetch_legal_links");
        "privacy_".concat("fetch_legal_links_success");
        "privacy_".concat("cached_trap_exists");
        "privacy_".concat("cached_trap_expired");
        "privacy_".concat("fetch_trap_success");
        "privacy_".concat("fetch_trap_failure");
        "privacy_".concat("clear_cached_trap");
        // Kept in a local because a second name builds on it: appending "_save_guc" gives
        // "privacy_dismiss_trap_save_guc", which carries the prefix once, not twice.
        String dismissTrap = "privacy_".concat("dismiss_trap");
        "privacy_".concat("gp_ads_id_changed");
        dismissTrap.concat("_save_guc");
        "privacy_".concat("cached_consent_record_not_exists");
        "privacy_".concat("cached_consent_record_error");
        "privacy_".concat("cached_consent_record_expired");
        "privacy_".concat("fetch_consent_record_success");
        "privacy_".concat("fetch_consent_record_failure");
        "privacy_".concat("fetch_pce_consent_page_initiated");
        "privacy_".concat("fetch_pce_consent_page_success");
        "privacy_".concat("fetch_pce_consent_page_failure");
        "privacy_".concat("privacy_link_flow_dismissed");
        "privacy_".concat("fetch_eecc_consent_page_initiated");
        "privacy_".concat("fetch_eecc_consent_page_success");
        "privacy_".concat("fetch_eecc_consent_page_failure");
        "privacy_".concat("fetch_mail_consents_page_initiated");
        "privacy_".concat("fetch_mail_consents_page_success");
        "privacy_".concat("fetch_mail_consents_page_failure");
        "privacy_".concat("v0_acookie_without_bid");
        "privacy_".concat("v0_acookie_with_bid");
        "privacy_".concat("get_app_name_error");
    }
}
