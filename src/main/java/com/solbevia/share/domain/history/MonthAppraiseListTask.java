/*
 * Fetches the list of month appraisals for a year and a month, both held as strings. setPeriod
 * stores them, and createObservable passes them to getMonthAppraises.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.model.MonthAppraiseEntity;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

import java.util.List;

public class MonthAppraiseListTask extends UseCase<List<MonthAppraiseEntity>>
{
    private final MainApi remote;
    /**
     * Both values are stored and passed on unparsed, so formatting such as a leading zero in the
     * month is left to the caller.
     */
    private String year,month;

    public MonthAppraiseListTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    public void setPeriod(String year,String month)
    {
        this.year = year;
        this.month = month;
    }

    @Override
    protected Observable<List<MonthAppraiseEntity>> createObservable()
    {
        return remote.getMonthAppraises(year, month);
    }
}
