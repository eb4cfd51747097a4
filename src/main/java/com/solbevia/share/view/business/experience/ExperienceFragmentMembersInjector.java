/*
 * Dagger members injector that sets ExperienceFragment's list use case and mapper from two
 * providers. It is invoked through the MainComponent inject call in the fragment's onCreate.
 */
package com.solbevia.share.view.business.experience;

import com.solbevia.share.domain.usecase.experience.ExperienceListUseCase;
import com.solbevia.share.mapper.ExperienceMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExperienceFragmentMembersInjector implements MembersInjector<ExperienceFragment> {
	private final Provider<ExperienceListUseCase> experienceUseCaseProvider;

	private final Provider<ExperienceMapper> mapperProvider;

	public ExperienceFragmentMembersInjector(Provider<ExperienceListUseCase> experienceUseCaseProvider, Provider<ExperienceMapper> mapperProvider) {  
		// These null checks run only when Java assertions are enabled.
		assert experienceUseCaseProvider != null;
		this.experienceUseCaseProvider = experienceUseCaseProvider;
		assert mapperProvider != null;
		this.mapperProvider = mapperProvider;
	}
  
	public static MembersInjector<ExperienceFragment> create(Provider<ExperienceListUseCase> experienceUseCaseProvider, Provider<ExperienceMapper> mapperProvider) {    return new ExperienceFragmentMembersInjector(experienceUseCaseProvider, mapperProvider);  }

	@Override
	public void injectMembers(ExperienceFragment instance) {
		// A null fragment is rejected with a NullPointerException before any field is set.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}  
		// Both fields are package-private so this same-package class can assign them. They must be
		// set before loadData runs or the subscriber's mapping step has nothing to use.
		instance.experienceUseCase = experienceUseCaseProvider.get();
		instance.experienceMapper = mapperProvider.get();
	}
}
