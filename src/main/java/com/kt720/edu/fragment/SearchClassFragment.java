/*
 * Lets the user pick a grade from a vertical list and a subject from a horizontal row, then shows
 * the matching videos three to a row. loadData asks VideoHomeViewModule for the grade and subject
 * labels, and when they arrive both lists are refilled. Each selection change in either list calls
 * updateSelection, which requests videos by the two selected label ids. The video observer then
 * replaces the whole item grid. Key intercepts move D-pad focus between the grids, and out to the
 * activity's gridView view, when a grid has no further item in that direction.
 */
package com.kt720.edu.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v17.leanback.widget.BaseGridView;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.kt720.edu.R;
import com.kt720.edu.adapter.GradeAdapter;
import com.kt720.edu.adapter.SearchItemAdapter;
import com.kt720.edu.widget.FocusSearchConstraintLayout;
import com.kt720.edu.widget.SearchTextView;
import com.kt720.edu.widget.SearchVerticalGridView;
import com.lordalia.xiaoy.di.UiInjector;
import com.lordalia.xiaoy.ui.fragment.LazyLoadFragment;
import com.lordalia.xiaoy.ui.viewmodules.VideoHomeViewModule;
import com.xy51.libcommon.entity.video.GradeSubjectBean;
import com.xy51.libcommon.entity.video.GradeSubjectList;
import com.xy51.libcommon.entity.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Lets the user pick a grade and a subject and shows the matching videos.
 */
public class SearchClassFragment extends LazyLoadFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    /**
     * Kept across view recreations, so the grids, bindings and observers are set up only once per
     * fragment instance.
     */
    private View rootView;
    @BindView(R.id.gradeGridView)
    VerticalGridView gradeGridView;
    @BindView(R.id.subjectGridView)
    HorizontalGridView subjectGridView;
    @BindView(R.id.itemGridView)
    SearchVerticalGridView itemGridView;
    @BindView(R.id.rootLayout)
    FocusSearchConstraintLayout rootLayout;

    Unbinder unbinder;

    public ViewModelProvider.Factory viewModelFactory;

    VideoHomeViewModule viewModel;
    /**
     * Pauses Glide while the item grid is dragged or settling and resumes it when idle, so images
     * load only for cards that come to rest.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //如果不处于滚动状态，展示图片，否则隐藏图片
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    Glide.with(getActivity()).resumeRequests();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    Glide.with(getActivity()).pauseRequests();
                    break;
            }
        }
    };
    /**
     * Each list belongs to the adapter built on it on the next line. The update methods change
     * these lists in place and then notify that adapter, so the list objects must never be
     * replaced.
     */
    List<GradeSubjectBean> gradeList=new ArrayList<>();
    GradeAdapter gradeAdapter=new GradeAdapter(gradeList);
    List<GradeSubjectBean> subjectList=new ArrayList<>();
    GradeAdapter subjectAdapter=new GradeAdapter(subjectList);
    List<VideoBean> itemList=new ArrayList<>();
    SearchItemAdapter itemAdapter=new SearchItemAdapter(itemList);

    public SearchClassFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment SearchClassFragment.
     */
    public static SearchClassFragment newInstance() {
        SearchClassFragment fragment = new SearchClassFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView==null){
            rootView=inflater.inflate(R.layout.fragment_search_class, container, false);
            unbinder=ButterKnife.bind(this,rootView);
            setupGrids();
            setupViewModel();
        }

        return rootView;
    }

    private void setupGrids() {
        itemGridView.setNumColumns(3);
        itemGridView.setVerticalSpacing(AutoSizeUtils.dp2px(getContext(),3));
        itemGridView.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        itemGridView.setHorizontalSpacing(AutoSizeUtils.dp2px(getContext(),5));

        itemGridView.addOnScrollListener(scrollListener);
        itemGridView.setAdapter(itemAdapter);
        itemGridView.setTabView(getActivity().findViewById(R.id.gridView));
        itemGridView.setOnKeyInterceptListener(new BaseGridView.OnKeyInterceptListener() {
            @Override
            public boolean onInterceptKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = event.getKeyCode();

                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) { //网格顶部操作与焦点转移处理
                        // FocusFinder returns null when no focusable view lies above the focused
                        // card, which means the top row. Focus then moves up to the subject row
                        // instead of leaving the grid.
                        if (FocusFinder.getInstance().findNextFocus(itemGridView, itemGridView.getFocusedChild(), View.FOCUS_UP) == null) {
                            subjectGridView.requestFocus();
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) { //网格左边操作处理
                        // The same test applied to the left: from the first column, focus moves
                        // over to the grade list.
                        if (FocusFinder.getInstance().findNextFocus(itemGridView, itemGridView.getFocusedChild(), View.FOCUS_LEFT) == null) {
                            gradeGridView.requestFocus();
                            return true;
                        }
                    }

                }
                return false;
            }
        });
        gradeGridView.setGravity(Gravity.CENTER_HORIZONTAL);
        gradeGridView.setVerticalSpacing(AutoSizeUtils.dp2px(getContext(),12));
        gradeGridView.setOnKeyInterceptListener(new BaseGridView.OnKeyInterceptListener() {
            @Override
            public boolean onInterceptKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = event.getKeyCode();

                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) { //网格顶部操作与焦点转移处理
                        // From the topmost grade, Up leaves this fragment for the activity's view
                        // with id gridView.
                        if (FocusFinder.getInstance().findNextFocus(gradeGridView, gradeGridView.getFocusedChild(), View.FOCUS_UP) == null) {
                            getActivity().findViewById(R.id.gridView).requestFocus();
                            return true;
                        }
                    }

                }
                return false;
            }
        });
        gradeGridView.setAdapter(gradeAdapter);
        gradeGridView.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener(){
            // Remembers the last highlighted grade, so that only one grade shows the selected
            // state at a time.
            SearchTextView selectedText;
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                if (child!=null){
                    // The cast throws if an item view is not a SearchTextView. The catch only
                    // prints the error, which drops that selection change and leaves
                    // updateSelection uncalled.
                    try {
                        if (selectedText!=null){
                            selectedText.setSelectState(false);
                        }
                        selectedText= (SearchTextView) child.itemView;
                        selectedText.setSelectState(true);
                        // Runs on each grade selection change, so moving through grades reloads
                        // the videos for the current pair.
                        updateSelection();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        subjectList.addAll(gradeList);
        subjectGridView.setAdapter(subjectAdapter);
        subjectGridView.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener(){
            // The subject row keeps its own highlight, separate from the one in the grade list.
            SearchTextView selectedText;
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                if (child!=null){
                    try {
                        if (selectedText!=null){
                            selectedText.setSelectState(false);
                        }
                        selectedText= (SearchTextView) child.itemView;
                        selectedText.setSelectState(true);
                        updateSelection();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void setupViewModel() {
        requireComponent(UiInjector.class).inject(this);

        viewModel=ViewModelProviders.of(this,viewModelFactory).get(VideoHomeViewModule.class);
        getLifecycle().addObserver(viewModel);
        viewModel.getGradeSubjects().observe(this, list -> updateGradesAndSubjects(list));
        viewModel.getVideoList().observe(this, list -> updateItems(list));
    }
    /**
     * Subjects are refilled before grades, and each whole grid is redrawn; the selection listeners
     * then decide when videos load.
     */
    private void updateGradesAndSubjects(GradeSubjectList list){
        subjectList.clear();
        subjectList.addAll(list.getSUBJECT());
        subjectAdapter.notifyDataSetChanged();
        gradeList.clear();
        gradeList.addAll(list.getGRADE());
        gradeAdapter.notifyDataSetChanged();
    }
    /**
     * Replaces instead of appending, since each result is the full video set for the chosen grade
     * and subject.
     */
    private void updateItems(List list){
        itemList.clear();
        itemList.addAll(list);
        itemAdapter.notifyDataSetChanged();
    }
    /**
     * 刷新所选年级和科目标签
     */
    private void updateSelection() {
        // Before both label lists have loaded there is nothing to combine, so no request is made.
        if (gradeList.isEmpty()||subjectList.isEmpty()) {
            Log.i("edu_debug", "size is 0" );
            return;
        }
        GradeSubjectBean grade=null;
        GradeSubjectBean subject=null;
        // getSelectedPosition gives -1 when the grid has nothing selected; grade then stays null
        // and the load below is skipped.
        int gradePosition = gradeGridView.getSelectedPosition();
        if (gradePosition!=-1) {
             grade=gradeList.get(gradePosition);
        }
        int subjectPosition = subjectGridView.getSelectedPosition();
        if (subjectPosition!=-1) {
            subject=subjectList.get(subjectPosition);
        }
       Log.i("edu_debug","subjectList.get(selectedPosition) = "+grade+"--pos = "+subject);
        // For example, grade position 2 and subject position 0 request videos for
        // gradeList.get(2).getLabelId() together with subjectList.get(0).getLabelId(). If either
        // side is missing, nothing is requested.
        if (grade!=null&&subject!=null)
        viewModel.loadVideosByLabel(grade.getLabelId(),subject.getLabelId());

    }
    @Override
    public void loadData() {
        // Only the labels are requested here; videos follow once a grade and a subject are
        // selected.
        viewModel.loadGradeSubjects();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The grid is null when no view was ever created.
        if (itemGridView != null)
            itemGridView.removeOnScrollListener(scrollListener);
        if (unbinder!=null){
            unbinder.unbind();
        }
    }
}
