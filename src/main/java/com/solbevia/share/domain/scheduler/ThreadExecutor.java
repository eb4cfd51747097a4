/*
 * Executor type that UseCase wraps as the scheduler its work subscribes on.
 */
package com.solbevia.share.domain.scheduler;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor{
}
