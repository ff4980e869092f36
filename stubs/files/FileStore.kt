// Stands in for the crash reporter's file store (made-up name): the folder its files live in.
package files

class FileStore(@JvmField var rootDir: Any?)
