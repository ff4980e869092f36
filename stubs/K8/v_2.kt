// Stands in for kotlinx.serialization.json's JsonEncoder under its obfuscated name (K8.v_2): the served interface.
package K8

typealias v_2 = kotlinx.serialization.json.JsonEncoder
