/*
 * Dagger members injector for ExperienceSearchActivity that fills both the inherited
 * SearchActivity field and the subclass fields from three providers.
 */
package com.solbevia.share.view.business.experience;

import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.domain.usecase.experience.ExperienceListUseCase;
import com.solbevia.share.mapper.ExperienceMapper;
import com.solbevia.share.view.business.common.SearchActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExperienceSearchActivityMembersInjector implements MembersInjector<ExperienceSearchActivity> {
	private final Provider<TagListTask> searchUseCaseProvider;

	private final Provider<ExperienceListUseCase> experienceUseCaseProvider;

	private final Provider<ExperienceMapper> mapperProvider;

	/**
	 * Every provider must be non-null, but the asserts check this only when Java assertions are
	 * enabled.
	 */
	public ExperienceSearchActivityMembersInjector(Provider<TagListTask> searchUseCaseProvider, Provider<ExperienceListUseCase> experienceUseCaseProvider, Provider<ExperienceMapper> mapperProvider) {  
		assert searchUseCaseProvider != null;
		this.searchUseCaseProvider = searchUseCaseProvider;
		assert experienceUseCaseProvider != null;
		this.experienceUseCaseProvider = experienceUseCaseProvider;
		assert mapperProvider != null;
		this.mapperProvider = mapperProvider;
	}

	public static MembersInjector<ExperienceSearchActivity> create(Provider<TagListTask> searchUseCaseProvider, Provider<ExperienceListUseCase> experienceUseCaseProvider, Provider<ExperienceMapper> mapperProvider) {    return new ExperienceSearchActivityMembersInjector(searchUseCaseProvider, experienceUseCaseProvider, mapperProvider);
	}

	@Override
	public void injectMembers(ExperienceSearchActivity instance) {
		// A null activity is rejected with a NullPointerException before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// A subclass injector has to cover inherited members too, so the base SearchActivity's
		// field is filled first through SearchActivityMembersInjector.injectPresenter with the
		// TagListTask provider; the experience use case and mapper follow.
		SearchActivityMembersInjector.injectPresenter(instance, searchUseCaseProvider);
		instance.experienceUseCase = experienceUseCaseProvider.get();
		instance.experienceMapper = mapperProvider.get();
	}
}
