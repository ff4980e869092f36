// Stands in for a Firebase service singleton under a made-up name (Firebase is an outside service
// here: plain stand-in).
package firebase

class FirebaseService private constructor() {
    companion object {
        private val instance = FirebaseService()

        @JvmStatic
        fun getInstance(): FirebaseService = instance
    }
}
