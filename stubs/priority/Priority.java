// Stands in for the event transport library's Priority enum (under a made-up package), which
// PriorityMapping numbers and transport contexts carry.
package priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
