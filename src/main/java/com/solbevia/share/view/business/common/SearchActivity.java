/*
 * Runs a keyword search screen whose mode is held in keyword: null shows the saved history, and a
 * value shows paged results. onCreate wires the toolbar search box, the adapter and the subclass
 * hooks, then starts a history read through the injected TagListTask; HistorySubscriber fills the
 * list from it. Submitting the box or calling searchWithKeyword sets keyword and resets paging. It
 * then goes through loadData to the subclass's loadSearchResults, whose pages come back through
 * showSearchResults. Emptying the box returns to the history.
 */
package com.solbevia.share.view.business.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevia.sdk.adapter.MultiTypeAdapter;
import com.solbevia.sdk.loadmore.RecyclerViewWithFooter;
import com.solbevia.sdk.widget.ProgressLayout;
import com.solbevia.share.ActivityObserver;
import com.solbevia.share.R;
import com.solbevia.share.binding.DropDownMenuFragmentBinding;
import com.solbevia.share.domain.history.TagListTask;
import com.solbevia.share.view.DialogUtil;
import com.solbevia.share.view.base.page.SimoPageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the search screens: a search box in the toolbar, the saved keywords of the screen's
 * history type while no keyword is entered (with a row that clears them), and the paged results
 * of the keyword. Subclasses inject themselves in initViews, register their result rows as type 2
 * and set the adapter's callback, which also receives the history clicks (onTextAction searches
 * the keyword, onAction asks to clear the history). The drop-down menu is hidden unless the
 * subclass shows it.
 */
public abstract class SearchActivity<T> extends SimoPageActivity {

    /**
     * Row types of the history: a saved keyword and the clear row.
     */
    private static final int TYPE_HISTORY = 0;
    private static final int TYPE_CLEAR_HISTORY = 1;
    /**
     * Row type of the results.
     */
    private static final int TYPE_RESULT = 2;
    /**
     * A sentinel for the clear row, matched by identity in HistorySubscriber, so no saved keyword
     * string can ever be taken for it.
     */
    private static final Object CLEAR_HISTORY_ROW = new Object();

    /**
     * Reads the saved keywords; set by SearchActivityMembersInjector.
     */
    TagListTask presenter;

    protected DropDownMenuFragmentBinding binding;
    protected MultiTypeAdapter adapter;
    protected String keyword;

    private EditText searchEdit;

    public abstract void initViews();

    public abstract void registerItemTypes();

    public abstract void loadSearchResults();

    public abstract String getHistoryType();

    public abstract int getHintResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_project_search);
        binding.dropDownMenu.setVisibility(View.GONE);
        // The order matters. binding comes first because getRecyclerView and getProgressLayout
        // read it. initViews runs before loadSearchHistory, because the history read uses
        // presenter. The toolbar is attached before initSearchEdit, which takes the box from
        // toolbarHelper. The adapter exists before the history result arrives.
        initViews();
        initToolbar();
        toolbarHelper.attach(this);
        initSearchEdit();
        initRecyclerView();
        setupViews();
        loadSearchHistory();
    }

    private void initSearchEdit() {
        searchEdit = toolbarHelper.getSearchEditText();
        searchEdit.setHint(getHintResId());
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what an Enter key reports when no IME action is attached, so both
                // paths search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String text = searchEdit.getText().toString().trim();
                    // A blank or whitespace-only box is ignored, but the action is still consumed.
                    if (!text.isEmpty()) {
                        searchWithKeyword(text);
                    }
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box goes back to the history.
                if (s.toString().trim().isEmpty() && keyword != null) {
                    loadSearchHistory();
                }
            }
        });
    }

    protected void initRecyclerView() {
        adapter = new MultiTypeAdapter(this);
        adapter.putLayout(TYPE_HISTORY, R.layout.item_history);
        adapter.putLayout(TYPE_CLEAR_HISTORY, R.layout.item_clear_history);
        // The adapter is created first, so the subclass's rows are added to the same adapter that
        // already holds the two history types.
        registerItemTypes();
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.refreshBinding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return binding.refreshBinding.progressLayout;
    }

    @Override
    protected SwipeRefreshLayout onAction() {
        return binding.refreshBinding.refreshLayout;
    }

    /**
     * With a keyword the results of the current page, otherwise the history.
     */
    @Override
    protected void loadData() {
        if (keyword == null) {
            loadSearchHistory();
        } else {
            // A keyword means result mode, so the base class is told a load is starting before the
            // subclass fetches the current page.
            onStartLoad();
            loadSearchResults();
        }
    }

    /**
     * Searches the keyword from its first page and shows it in the search box.
     */
    public void searchWithKeyword(String keyword) {
        // Set first, because the text watcher and HistorySubscriber both test keyword. Once this
        // is non-null, a history read still in flight is dropped.
        this.keyword = keyword;
        // Skipped when the box already holds the keyword, as when the search came from the box
        // itself. Otherwise the cursor is put at the end of the new text.
        if (!keyword.equals(searchEdit.getText().toString())) {
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
        }
        hideKeyboard();
        // Paging starts over, so the subclass asks for the first page of the new keyword.
        resetPage();
        firstLoad = true;
        loadData();
    }

    /**
     * Shows the saved keywords of this screen's history type.
     */
    protected void loadSearchHistory() {
        // Clearing keyword puts the screen in history mode, which loadData, the text watcher and
        // the subscriber all check.
        keyword = null;
        resetPage();
        // Any earlier read is cancelled before the next one starts. The tag then selects this
        // screen's history type for the read.
        presenter.cancel();
        presenter.setTag(getHistoryType());
        presenter.execute(new HistorySubscriber(this));
    }

    public void showClearHistoryDialog() {
        DialogUtil.showConfirmDialog(this, getString(R.string.clear_history), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes the saved keywords of this history type, then empties the list right
                // away without waiting for a new read.
                getAppComponent().getRemoteDataSource().delete(getHistoryType());
                adapter.clearItems();
            }
        });
    }

    /**
     * Shows one page of results: the first page replaces the list, later pages are appended.
     */
    public void showSearchResults(List<T> results, boolean hasMore) {
        // isLoadingMore comes from the page base class. A next-page load appends, and any other
        // load replaces the list, for example after a new keyword.
        if (isLoadingMore()) {
            adapter.addAllItems(results, TYPE_RESULT);
        } else {
            adapter.setItems(results, TYPE_RESULT);
        }
        // hasMore decides whether reaching the end of the list may request another page.
        if (hasMore) {
            getRecyclerView().enableLoadMore();
        } else {
            getRecyclerView().disableLoadMore();
        }
        onLoadSuccess();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same cancel that loadSearchHistory makes before each read, issued once the activity
        // is torn down.
        presenter.cancel();
    }

    private final class HistorySubscriber extends ActivityObserver<List<String>> {

        HistorySubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(List<String> history) {
            super.onNext(history);
            // Only while no keyword was searched in the meantime.
            if (keyword != null) {
                return;
            }
            List<Object> rows = new ArrayList<>();
            // For example, history ["a","b"] gives the rows a, b and the clear row, typed 0, 0 and
            // 1. A null or empty history gives no rows at all, not even the clear row.
            if (history != null && !history.isEmpty()) {
                rows.addAll(history);
                rows.add(CLEAR_HISTORY_ROW);
            }
            adapter.setItemsByType(rows, new MultiTypeAdapter.TypeResolver() {
                @Override
                public int resolveType(Object item) {
                    return item == CLEAR_HISTORY_ROW ? TYPE_CLEAR_HISTORY : TYPE_HISTORY;
                }
            });
            // The history has one page, so the load-more footer is hidden and the progress and
            // refresh indicators are ended here.
            getRecyclerView().hideFooter();
            getProgressLayout().showContent();
            setRefreshing(false);
        }
    }
}
