/*
 * Each method returns its argument unchanged, so the conversion only widens the static type, which
 * compiles because each data class is a subtype of the interface it is returned as. The methods
 * are package-private and are called by the mapper factories in this package, whose checkNotNull
 * rejects any null these methods pass through.
 */
package com.solbevia.share.di.factory;

import com.solbevia.share.data.repository.AccountDto;
import com.solbevia.share.data.repository.BalanceDto;
import com.solbevia.share.data.repository.GroupDto;
import com.solbevia.share.data.repository.ProjectRepository;
import com.solbevia.share.data.repository.QuestionRepository;
import com.solbevia.share.data.repository.RecordDto;
import com.solbevia.share.data.repository.RecordManagerImpl;
import com.solbevia.share.domain.api.ActionTracker;
import com.solbevia.share.domain.api.DiscussApi;
import com.solbevia.share.domain.api.ExperienceApi;
import com.solbevia.share.domain.api.MainApi;
import com.solbevia.share.domain.api.ProjectApi;
import com.solbevia.share.domain.api.QuestionApi;
import com.solbevia.share.domain.api.StudyApi;

// Exposes the data-layer implementations as their domain interfaces.
public class DataMapperModule {

  /**
   * No copy or wrapper is made: users of the returned DiscussApi share the very AccountDto
   * instance the provider supplied.
   */
  DiscussApi toAccount(AccountDto accountEntityDataMapper){
    return accountEntityDataMapper;
  }

  ExperienceApi toBalance(BalanceDto balanceEntityDataMapper){
    return balanceEntityDataMapper;
  }

  ProjectApi toDevice(ProjectRepository deviceEntityDataMapper){
    return deviceEntityDataMapper;
  }

  QuestionApi toSession(QuestionRepository performanceEntityDataMapper){
    return performanceEntityDataMapper;
  }

  ActionTracker toFee(RecordManagerImpl feeEntityDataMapper){
    return feeEntityDataMapper;
  }

  StudyApi toGroup(GroupDto groupEntityDataMapper){
    return groupEntityDataMapper;
  }

  MainApi toRecord(RecordDto recordEntityDataMapper){
    return recordEntityDataMapper;
  }
}
