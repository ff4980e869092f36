// Stand-ins for Firebase's executor qualifier annotations (Lightweight, UiThread, Blocking, Background)
// under made-up names; ExecutorFactory asks the container for the executor of each.
package app.executors

annotation class ExecutorQualifierA

annotation class ExecutorQualifierB

annotation class ExecutorQualifierC

annotation class ExecutorQualifierD
