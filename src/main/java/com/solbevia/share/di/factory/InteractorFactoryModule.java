/*
 * Builds study and tag tasks from a data interface, a ThreadExecutor and a SchedulerProvider,
 * forwarding all three unchanged to each constructor. Each method returns a new object per call
 * and the module keeps no state; CompositeInteractorFactory, ItemInteractorFactory and
 * TransferInteractorFactory each call one of its three methods.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.StudyApi;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.scheduler.SchedulerProvider;
import com.solbevia.share.domain.scheduler.ThreadExecutor;
import com.solbevia.share.domain.usecase.study.DiscussSubmitTask;
import com.solbevia.share.domain.usecase.study.StudyListTask;

public class InteractorFactoryModule {

    StudyListTask createCompositeUseCase(StudyApi accountEntityDataMapper,
                                         ThreadExecutor threadExecutor,
                                         SchedulerProvider postThreadExecutor){
        return new StudyListTask(accountEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    /**
     * Unlike its neighbours this takes a MainApi, not a StudyApi; DomainUseCaseModule offers a
     * same-named method building the same TagListTask type.
     */
    TagListTask createListUseCase(MainApi accountEntityDataMapper,
                                  ThreadExecutor threadExecutor,
                                  SchedulerProvider postThreadExecutor){
        return new TagListTask(accountEntityDataMapper, threadExecutor, postThreadExecutor);
    }

    DiscussSubmitTask createTransferUseCase(StudyApi deviceEntityDataMapper,
                                             ThreadExecutor threadExecutor,
                                             SchedulerProvider postThreadExecutor){
        return new DiscussSubmitTask(deviceEntityDataMapper, threadExecutor, postThreadExecutor);
    }
}
