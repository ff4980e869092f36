/*
 * Serializable contact record with an id, a name, an optional photo URI and phone numbers that may
 * contain nulls; equality compares all four fields, and the hash mixes them in order by 31, with a
 * null photo URI hashing to 0.
 */
package contact

import java.io.Serializable

class ContactInfo(
    val id: String,
    val name: String,
    val photoUri: String?,
    val phoneNumbers: List<String?>,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactInfo) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (photoUri != other.photoUri) return false
        if (phoneNumbers != other.phoneNumbers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + photoUri.hashCode()
        result = 31 * result + phoneNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactInfo(id=$id, name=$name, photoUri=$photoUri, phoneNumbers=$phoneNumbers)"
    }
}
