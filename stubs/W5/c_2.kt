// Stands in for the crash reporter's startup step holder (obfuscated name): e is the controller.
package W5

class c_2(@JvmField val e: Any?)
