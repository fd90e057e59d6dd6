package com.solrorel.shq.ui.view;

import com.solrorel.shq.baiye.base.iface.IBaseView;

/**
 * The payment screen as PaymentPresenter sees it: results and failures come back through
 * IBaseView.showResult / showError, tagged with the presenter's request type.
 */
public interface PaymentView extends IBaseView {
}
