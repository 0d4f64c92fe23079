// Stand-in for the HMS task that account and games answer with: a task already finished with a
// result or an exception, which calls the listener added for that outcome at once.
package com.huawei.hmf.tasks;

public class Task<TResult> {
	private final TResult result;
	private final Exception exception;

	private Task(TResult result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public static <T> Task<T> forResult(T result) {
		return new Task<T>(result, null);
	}

	public static <T> Task<T> forException(Exception exception) {
		return new Task<T>(null, exception);
	}

	/**
	 * Calls the listener inside this call; a real HMS task calls it later, once its request
	 * completes.
	 */
	public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
		if (exception == null) listener.onSuccess(result);
		return this;
	}

	public Task<TResult> addOnFailureListener(OnFailureListener listener) {
		if (exception != null) listener.onFailure(exception);
		return this;
	}
}
