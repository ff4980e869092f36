// Stands in for Hilt's generated injector of MainActivity (made-up name): the activity component
// implements it; no members are called.
package app.inject;

public interface GridItemModel {
}
