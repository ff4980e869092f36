/*
 * Final, empty subclass of DesktopState that adds no state or behavior of its own.
 */
package app.widget3;

public final class WidgetState extends DesktopState {}
