package com.solbevia.share.domain.usecase.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbevia.share.AppTest;
import com.solbevia.share.SimoApplication;
import com.solbevia.share.di.component.AppComponent;
import com.solbevia.share.domain.model.StudyEntity;
import com.solbevia.share.mapper.StudyMapper;
import com.solbevia.share.model.StudyViewModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/** The process list (study type 1) pages through the use case, the server and the mapper into the rows it shows. */
public class StudyListTaskTest extends AppTest {

    @Test
    public void typeListComesInPagesOfTenAndTheSecondPageHoldsTheRest() throws Exception {
        AppComponent component = SimoApplication.getInstance().getAppComponent();
        component.getPreferences().saveToken(
                component.getProjectRepository().login("lina@solbevia.com", "lina2026").toBlocking().single());
        StudyListTask task = new StudyListTask(component.getQuestionRepository(), component.getAuthService(),
                component.getSessionStore());

        StudyEntity first = load(task, 0);
        List<StudyViewModel> rows = new StudyMapper().toStudyViews(first.getList());
        assertTrue(first.isHasMore());
        assertEquals(10, rows.size());
        assertEquals("中心启动会流程", rows.get(0).getCover());
        for (StudyViewModel row : rows) {
            assertTrue(row.isKindOne());
        }

        StudyEntity second = load(task, 1);
        assertFalse(second.isHasMore());
        assertEquals(1, second.getList().size());
        assertEquals("费用结算流程", new StudyMapper().toStudyView(second.getList().get(0)).getCover());
    }

    /** Loads a page as the list screen does: setStudyType(scene, pageIndex), then execute. */
    private static StudyEntity load(StudyListTask task, int page) throws Exception {
        final List<Object> result = new ArrayList<>();
        task.setStudyType("1", page);
        task.execute(new Subscriber<StudyEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result.add(e);
            }

            @Override
            public void onNext(StudyEntity entity) {
                result.add(entity);
            }
        });
        waitFor(() -> !result.isEmpty());
        if (result.get(0) instanceof Throwable) {
            throw new AssertionError(result.get(0));
        }
        return (StudyEntity) result.get(0);
    }
}
