// Stands in for Play services' measurement event rules (obfuscated name): origins not logged (c),
// events not logged (b) and parameters that keep an event from being logged (d).
package L3

object a_2 {
    @JvmField val c: Set<String> = setOf("fcm", "fiam")
    @JvmField val b: Set<String> = setOf("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire")
    @JvmField val d: List<String> = listOf("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd")
}
