/*
 * Binds and releases the two view fields of JobQuestionsFragment. The constructor looks each view
 * up by id and casts it to the field's type, throwing an exception that names the field if the
 * view is absent.
 */
package com.solrorel.shq.ui.fragment.job;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class JobQuestionsFragment_ViewBinding implements Unbinder {
    private JobQuestionsFragment target;

    public JobQuestionsFragment_ViewBinding(JobQuestionsFragment target, View source) {
        this.target = target;

        target.ex_ListView = Utils.findRequiredViewAsType(source, R.id.ex_expListView, "field 'ex_ListView'", ExpandableListView.class);
        target.error_loading_view = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'error_loading_view'", ErrorLoadingView.class);
    }

    @Override
    public void unbind() {
        JobQuestionsFragment target = this.target;
        // A second unbind is rejected with an exception rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ex_ListView = null;
        target.error_loading_view = null;
    }
}
