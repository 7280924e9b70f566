/*
 * Full-screen dialog that shows one of two text documents, chosen by the integer stored under the
 * "TYPE" argument key. Type 1 sets the user agreement title with R.string.pact, and type 2 sets
 * the privacy policy title with R.string.user_privacy. onCreate reads the type before onCreateView
 * inflates the layout and fills the title bar and text view.
 */
package com.lordalia.xiaoy.xyinterface;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kt720.edu.R;
import com.lordalia.xiaoy.moduler.ui.customwidget.DownloadTopTitleBar;

public class PactDialogFragment extends DialogFragment {

    /**
     * Stays -1 when there are no arguments, which leaves the title and text as the layout defines
     * them.
     */
    int type = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if(getArguments() != null){
            // A bundle without the key yields 0, which matches neither branch in bindViews.
            type = getArguments().getInt("TYPE");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pact_dialog, null, false);
        bindViews(root);
        return root;
    }

    private void bindViews(View view) {
        DownloadTopTitleBar topTitleBar = view.findViewById(R.id.title);
        TextView declare = view.findViewById(R.id.declare);
        if(type == 1){
            topTitleBar.setTitle("用户协议");
            declare.setText(R.string.pact);
        }else if(type == 2){
            topTitleBar.setTitle("隐私政策");
            declare.setText(R.string.user_privacy);
        }
    }

}
