// Stands in for kotlinx.serialization's descriptor-cache key (obfuscated name).
package K8

class m_2
