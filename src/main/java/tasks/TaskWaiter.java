package tasks;

/** Listens for either outcome of a task. */
interface TaskWaiter extends OnSuccessListener<Object>, OnFailureListener {
}
