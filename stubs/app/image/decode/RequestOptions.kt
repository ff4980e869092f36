// Stands in for an image loader's per-request options under a made-up name; callers only pass them on.
package app.image.decode

class RequestOptions
