/*
 * Joins success, failure and cancel callbacks in one type, so a single object can observe every
 * outcome of a task.
 */
package tasks;

public interface TaskListener extends OnCanceledListener, OnFailureListener, OnSuccessListener<Object> {
}
