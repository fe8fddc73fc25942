/*
 * Holds the question label, count label and answer field of one RecyclerView row, filled by
 * ButterKnife from the row view, plus a text watcher slot.
 */
package com.lannozo.growtoshare.holders;

import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannozo.growtoshare.R;

public class QuestionHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.ques)
    public TextView mQues;

    @BindView(R.id.count)
    public TextView mCount;

    @BindView(R.id.ans)
    public EditText mAns;

    public TextWatcher mWatcher;

    public QuestionHolder(View view)
    {
        super(view);
        // Binding runs after super so the annotated fields are set before any caller reads them.
        ButterKnife.bind(this,view);
    }
}
