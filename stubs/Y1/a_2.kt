// Stands in for the SQLite support library's open-helper callback (obfuscated name): the steps an
// open helper runs when it configures, creates, upgrades and opens a database.
package Y1

abstract class a_2(@JvmField val version: Int) {
    /** The version, as the compiled callers read it. */
    val a: Int get() = version

    open fun onConfigure(db: Z1.b_2) {}

    abstract fun onCreate(db: Z1.b_2)

    abstract fun onUpgrade(db: Z1.b_2, oldVersion: Int, newVersion: Int)

    open fun onDowngrade(db: Z1.b_2, oldVersion: Int, newVersion: Int) = onUpgrade(db, oldVersion, newVersion)

    open fun onOpen(db: Z1.b_2) {}
}
