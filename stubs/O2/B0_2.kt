// Stands in for Firebase's component container under an obfuscated name: what a component
// factory is handed. No caller in the build reads from it yet, so it carries no members.
package O2

interface B0_2
