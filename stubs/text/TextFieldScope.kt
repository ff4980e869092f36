// Stands in for the scope a text-field row is laid out in, under the made-up name the decompiled Java callers
// import (text.TextFieldScope); no member of it is called.
package text

interface TextFieldScope
