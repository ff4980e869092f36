// Stands in for the data transport library's client metrics record under a made-up name.
package app.metrics

class MetricsReport
