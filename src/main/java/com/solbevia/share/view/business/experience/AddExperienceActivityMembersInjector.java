/*
 * Dagger members injector that fills AddExperienceActivity's publishUseCase from a provider when
 * the activity's component calls inject in onCreate.
 */
package com.solbevia.share.view.business.experience;

import com.solbevia.share.domain.usecase.experience.ExperienceCreateUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddExperienceActivityMembersInjector implements MembersInjector<AddExperienceActivity> {
	private final Provider<ExperienceCreateUseCase> publishUseCaseProvider;

	public AddExperienceActivityMembersInjector(Provider<ExperienceCreateUseCase> publishUseCaseProvider) {  
		assert publishUseCaseProvider != null;
		this.publishUseCaseProvider = publishUseCaseProvider;
	}

	public static MembersInjector<AddExperienceActivity> create(Provider<ExperienceCreateUseCase> publishUseCaseProvider) {    return new AddExperienceActivityMembersInjector(publishUseCaseProvider);
	}

	@Override
	public void injectMembers(AddExperienceActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Assigns the package-private field directly, which this same-package class can do; the
		// provider's binding decides whether each get returns a fresh instance.
		instance.publishUseCase = publishUseCaseProvider.get();
	}
}
