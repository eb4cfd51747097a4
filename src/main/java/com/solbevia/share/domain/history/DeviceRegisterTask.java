/*
 * Sends a device id, two descriptive strings and a token to MainApi.updateProfile, giving a Void
 * Observable. setParams stores the four strings that createObservable forwards.
 */
package com.solbevia.share.domain.history;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.UseCase;

import rx.Observable;

public class DeviceRegisterTask extends UseCase<Void> {
    private final MainApi remote;
    private String deviceId,model,version,token;

    public DeviceRegisterTask(MainApi remote, ThreadExecutor threadExecutor, SchedulerProvider scheduler)
    {
        super(threadExecutor, scheduler);
        this.remote = remote;
    }

    /**
     * Each call replaces all four fields, so a null argument clears the value stored for it.
     */
    public void setParams(String deviceId, String osVersion, String model, String token)
    {
        this.deviceId = deviceId;
        this.model = osVersion;
        this.version = model;
        this.token = token;
    }
    @Override
    protected Observable<Void> createObservable()
    {
        // The fields are passed in the order deviceId, model, version, token.
        return remote.updateProfile(deviceId, model, version, token);
    }
}
