// Stands in for Firebase encoders' EncodingException (not served by Maven Central).
package com.google.firebase.encoders

class EncodingException(message: String) : RuntimeException(message)
