// Stands in for Room's open helper that wraps another (made-up name).
package room

import sqlite.SupportOpenHelper

interface DelegatingOpenHelper : SupportOpenHelper {
    val delegate: SupportOpenHelper
}
