/*
 * Loads the notices of one space via SpaceNoticeService and shows them in SpaceNoticeView. The
 * request runs on an io thread, the result arrives on the main thread, and a failure becomes
 * loadFail.
 */
package com.zaltaza.wisdom.social.presenter;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.SpaceNoticeService;
import com.zaltaza.wisdom.social.model.ISpaceNotice;
import com.zaltaza.wisdom.social.model.SpaceNotice;
import com.zaltaza.wisdom.social.view.SpaceNoticeView;

import java.util.List;

public class SpaceNoticePresenter extends BasePresenterIml<SpaceNoticeView> implements ISpaceNotice {
    SpaceNoticeService spaceNoticeService;

    public SpaceNoticePresenter() {
        spaceNoticeService = mRetrofitClient.create(SpaceNoticeService.class);
    }

    @Override
    public void getSpaceNoticeInfo(String userId, String token, String spaceId) {

        // Storing the subscription in the inherited mSubscription replaces any earlier one held
        // there.
        mSubscription = spaceNoticeService.fetchSpaceNotices(userId, token, spaceId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {
                        // The raw subscriber receives Object; the cast checks only BaseResponse at
                        // runtime, not the List element type.
                        parseNoticeList((BaseResponse<List<SpaceNotice>>) data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.loadFail();
                    }

                    public void parseNoticeList(BaseResponse<List<SpaceNotice>> spaceNoticeDataResponse) {
                        // The data list goes to the view unchanged, with no copy, filtering or
                        // null check.
                        mView.showNotices(spaceNoticeDataResponse.getData());
                    }
                });
    }
}
