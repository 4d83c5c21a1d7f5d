/*
 * Loads one kind of space list at a time from SpaceTypeService and hands display-ready rows to the
 * attached SpaceListView. Each get method starts an asynchronous request on an io scheduler,
 * receives the response on the Android main thread, and either reports loadFail or converts the
 * payload. The teacher, grade, class and group lists are all mapped into
 * SpaceListEntity.BaseSpaceListEntity rows by the same rule and go to showSpaceList; they differ
 * only in which name field takes priority. The school list has a different shape and is flattened
 * into header and item sections for showSchoolSections. The service and the view are shared by all
 * five requests.
 */
package com.zaltaza.wisdom.social.presenter;

import android.text.TextUtils;

import com.zaltaza.wisdom.base.BasePresenterIml;
import com.zaltaza.wisdom.base.BaseResponse;
import com.zaltaza.wisdom.social.api.SpaceTypeService;
import com.zaltaza.wisdom.social.model.ISpaceList;
import com.zaltaza.wisdom.social.model.SchoolListEntity;
import com.zaltaza.wisdom.social.model.SchoolListSection;
import com.zaltaza.wisdom.social.model.SpaceListEntity;
import com.zaltaza.wisdom.social.view.SpaceListView;

import java.util.ArrayList;
import java.util.List;

public class SpaceListPresenter extends BasePresenterIml<SpaceListView> implements ISpaceList {
    /**
     * Created once from the inherited mRetrofitClient and shared by all five list requests;
     * nothing replaces it afterwards, so every request goes through the same client.
     */
    SpaceTypeService spaceListService;

    public SpaceListPresenter() {
        // This runs after the BasePresenterIml constructor, so mRetrofitClient must already be set
        // by then for create to return a service.
        spaceListService = mRetrofitClient.create(SpaceTypeService.class);
    }

    //教师空间
    @Override
    public void getTeachSpaceList(String userId, String token, String organizationType) {
        // Fetches the teacher spaces for the user. Because of observeOn, every mView call below
        // happens on the UI thread, and mView must still be set when the response or the error
        // arrives.
        spaceListService.fetchTeachSpaceTypes(userId, token, organizationType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure ends here with loadFail and no rows shown. That includes an
                        // exception thrown while mapping rows in onNext, since RxJava routes it to
                        // onError.
                        mView.loadFail();
                    }

                    @Override
                    public void onNext(Object data) {
                        // The subscriber is raw, so the payload arrives as Object. The cast checks
                        // only that it is a BaseResponse; the list element type is not checked at
                        // runtime, so a mismatch would surface only when an element is read in the
                        // loop.
                        parseTeachSpaces((BaseResponse<List<SpaceListEntity.TeachSpaceEntity>>) data);
                    }

                    // The title is courseName when non-empty, otherwise the space name from
                    // spaceDetailInfo, passed through as it is. Photo, id, member and managers
                    // each become "" when null or empty, so the row never carries null for them.
                    // Example: courseName "" and spaceName "Math" with photo null gives title
                    // "Math" and photo "".
                    public void parseTeachSpaces(BaseResponse<List<SpaceListEntity.TeachSpaceEntity>> teachSpaceList) {
                        List<SpaceListEntity.TeachSpaceEntity> data = teachSpaceList.getData();
                        List<SpaceListEntity.BaseSpaceListEntity> teachList = new ArrayList<>();
                        // A null or empty data list skips the loop, leaving teachList empty rather
                        // than null.
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                SpaceListEntity.TeachSpaceEntity teachSpaceEntity = data.get(i);
                                // The argument order is title, photo, spaceId, member, managers.
                                // spaceDetailInfo is read for every row, so each element is
                                // expected to carry one.
                                SpaceListEntity.BaseSpaceListEntity spaceEntity = new SpaceListEntity.BaseSpaceListEntity(
                                        !TextUtils.isEmpty(teachSpaceEntity.getCourseName()) ? teachSpaceEntity.getCourseName() : teachSpaceEntity.getSpaceDetailInfo().getSpaceName(),
                                        TextUtils.isEmpty(teachSpaceEntity.getSpaceDetailInfo().getSpacePhoto()) ? ""
                                                : teachSpaceEntity.getSpaceDetailInfo().getSpacePhoto(),
                                        TextUtils.isEmpty(teachSpaceEntity.getSpaceId()) ? "" : teachSpaceEntity.getSpaceId(),
                                        TextUtils.isEmpty(teachSpaceEntity.getSpaceDetailInfo().getSpaceMember()) ? ""
                                                : teachSpaceEntity.getSpaceDetailInfo().getSpaceMember(),
                                        TextUtils.isEmpty(teachSpaceEntity.getSpaceDetailInfo().getSpaceManagers()) ? ""
                                                : teachSpaceEntity.getSpaceDetailInfo().getSpaceManagers());
                                teachList.add(spaceEntity);
                            }
                        }
                        // This is called even when teachList is empty, so the view receives a
                        // list, possibly empty, for each successful response.
                        mView.showSpaceList(teachList);
                    }
                });
    }

    @Override
    public void getGradeSpaceList(String userId, String token, String organizationType) {
        // Same flow as the teacher list, but the subscription is kept in the inherited
        // mSubscription, replacing whatever that field held before.
        mSubscription = spaceListService.fetchGradeSpaceTypes(userId, token, organizationType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.loadFail();
                    }

                    @Override
                    public void onNext(Object data) {
                        parseGradeSpaces((BaseResponse<List<SpaceListEntity.GradeSpaceEntity>>) data);
                    }

                    // Grade rows use gradeName as the title when it is non-empty and fall back to
                    // the space name otherwise. The other four fields follow the teacher-list rule
                    // of "" for null or empty.
                    public void parseGradeSpaces(BaseResponse<List<SpaceListEntity.GradeSpaceEntity>> gradeSpaceList) {
                        List<SpaceListEntity.GradeSpaceEntity> data = gradeSpaceList.getData();
                        List<SpaceListEntity.BaseSpaceListEntity> gradeList = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                SpaceListEntity.GradeSpaceEntity gradeSpaceEntity = data.get(i);
                                SpaceListEntity.BaseSpaceListEntity spaceEntity = new SpaceListEntity.BaseSpaceListEntity(
                                        !TextUtils.isEmpty(gradeSpaceEntity.getGradeName()) ?
                                                gradeSpaceEntity.getGradeName() : gradeSpaceEntity.getSpaceDetailInfo().getSpaceName(),
                                        TextUtils.isEmpty(gradeSpaceEntity.getSpaceDetailInfo().getSpacePhoto()) ? "" :
                                                gradeSpaceEntity.getSpaceDetailInfo().getSpacePhoto(),
                                        TextUtils.isEmpty(gradeSpaceEntity.getSpaceId()) ? "" : gradeSpaceEntity.getSpaceId(),
                                        TextUtils.isEmpty(gradeSpaceEntity.getSpaceDetailInfo().getSpaceMember()) ? "" :
                                                gradeSpaceEntity.getSpaceDetailInfo().getSpaceMember(),
                                        TextUtils.isEmpty(gradeSpaceEntity.getSpaceDetailInfo().getSpaceManagers()) ? "" :
                                                gradeSpaceEntity.getSpaceDetailInfo().getSpaceManagers());
                                gradeList.add(spaceEntity);
                            }
                        }
                        // As with the teacher list, a null or empty payload still leads to this
                        // call, with an empty list.
                        mView.showSpaceList(gradeList);
                    }
                });
    }

    //班级空间
    @Override
    public void getClassSpaceList(String userId, String token, String organizationType) {
        // Only the class list shows progress: showProgressDialog here, then
        // loadSuccess after the rows or loadFail on error.
        mView.showProgressDialog();
        spaceListService.fetchClassSpaceTypes(userId, token, organizationType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object data) {

                        parseClassSpaces((BaseResponse<List<SpaceListEntity.ClassSpaceEntity>>) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure, loadSuccess is never reached, so loadFail is the call
                        // that follows showProgressDialog on this path.
                        mView.loadFail();
                    }

                    // Class rows take className as the title when non-empty, else the space name;
                    // the remaining fields get the same "" substitution as the other lists.
                    public void parseClassSpaces(BaseResponse<List<SpaceListEntity.ClassSpaceEntity>> classSpaceList) {
                        List<SpaceListEntity.ClassSpaceEntity> data = classSpaceList.getData();
                        List<SpaceListEntity.BaseSpaceListEntity> classList = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                SpaceListEntity.ClassSpaceEntity claSpaceEntity = data.get(i);
                                SpaceListEntity.BaseSpaceListEntity classEntity = new SpaceListEntity.BaseSpaceListEntity(
                                        !TextUtils.isEmpty(claSpaceEntity.getClassName()) ? claSpaceEntity.getClassName() : claSpaceEntity.getSpaceDetailInfo().getSpaceName(),
                                        TextUtils.isEmpty(claSpaceEntity.getSpaceDetailInfo().getSpacePhoto()) ? ""
                                                : claSpaceEntity.getSpaceDetailInfo().getSpacePhoto(),
                                        TextUtils.isEmpty(claSpaceEntity.getSpaceId()) ? "" : claSpaceEntity.getSpaceId(),
                                        TextUtils.isEmpty(claSpaceEntity.getSpaceDetailInfo().getSpaceMember()) ? ""
                                                : claSpaceEntity.getSpaceDetailInfo().getSpaceMember(),
                                        TextUtils.isEmpty(claSpaceEntity.getSpaceDetailInfo().getSpaceManagers()) ? ""
                                                : claSpaceEntity.getSpaceDetailInfo().getSpaceManagers());
                                classList.add(classEntity);
                            }
                        }
                        mView.showSpaceList(classList);
                        // This comes after showSpaceList, so the rows are in place before the view
                        // is told the load finished. An empty list still counts as success.
                        mView.loadSuccess();
                    }
                });
    }

    @Override
    public void getGroupSpaceList(String userId, String token, String organizationType) {
        // Group list: same mapping as the others, with teamName as the preferred title. Like the
        // teacher and grade lists, it neither shows progress nor reports loadSuccess.
        spaceListService.fetchGroupSpaceTypes(userId, token, organizationType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.loadFail();
                    }

                    @Override
                    public void onNext(Object data) {
                        parseGroupSpaces((BaseResponse<List<SpaceListEntity.GroupSpaceEntity>>) data);
                    }

                    public void parseGroupSpaces(BaseResponse<List<SpaceListEntity.GroupSpaceEntity>> groupSpaceList) {
                        List<SpaceListEntity.GroupSpaceEntity> data = groupSpaceList.getData();
                        List<SpaceListEntity.BaseSpaceListEntity> groupList = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                SpaceListEntity.GroupSpaceEntity groupSpaceEntity = data.get(i);
                                SpaceListEntity.BaseSpaceListEntity spaceEntity = new SpaceListEntity.BaseSpaceListEntity(
                                        !TextUtils.isEmpty(groupSpaceEntity.getTeamName()) ? groupSpaceEntity.getTeamName() : groupSpaceEntity.getSpaceDetailInfo().getSpaceName(),
                                        TextUtils.isEmpty(groupSpaceEntity.getSpaceDetailInfo().getSpacePhoto()) ? ""
                                                : groupSpaceEntity.getSpaceDetailInfo().getSpacePhoto(),
                                        TextUtils.isEmpty(groupSpaceEntity.getSpaceId()) ? "" : groupSpaceEntity.getSpaceId(),
                                        TextUtils.isEmpty(groupSpaceEntity.getSpaceDetailInfo().getSpaceMember()) ? ""
                                                : groupSpaceEntity.getSpaceDetailInfo().getSpaceMember(),
                                        TextUtils.isEmpty(groupSpaceEntity.getSpaceDetailInfo().getSpaceManagers()) ? ""
                                                : groupSpaceEntity.getSpaceDetailInfo().getSpaceManagers());
                                groupList.add(spaceEntity);
                            }
                        }
                        // Called on every successful response, with an empty list when the payload
                        // held no groups.
                        mView.showSpaceList(groupList);
                    }
                });
    }

    @Override
    public void getSchoolSpaceList(String userId, String token, String organizationType) {
        // For the school list, the payload is one SchoolListEntity holding three separate lists
        // rather than a flat list, so it ends in showSchoolSections instead of showSpaceList.
        spaceListService.fetchSchoolSpaceTypes(userId, token, organizationType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.loadFail();
                    }

                    @Override
                    public void onNext(Object data) {
                        parseSchoolSpaces((BaseResponse<SchoolListEntity>) data);
                    }

                    // Flattens the three lists into one sequence in fixed order: primary, then
                    // junior, then senior. Each non-empty list is preceded by a header section; a
                    // null or empty list contributes no header and no items. Example: 3 primary, 0
                    // junior and 2 senior schools give 1+3+0+1+2 = 7 sections.
                    public void parseSchoolSpaces(BaseResponse<SchoolListEntity> schoolList) {
                        // data is dereferenced right away, so a response without data throws
                        // inside onNext and ends in onError and loadFail.
                        SchoolListEntity data = schoolList.getData();
                        // The lists are typed with a wildcard so each group can hold its own
                        // subtype of BaseSchoolListBean; they are only read, never added to.
                        List<? extends SchoolListEntity.BaseSchoolListBean> primarySchoolList = data.getPrimarySchoolList();
                        List<? extends SchoolListEntity.BaseSchoolListBean> juniorSchoolList = data.getJuniorSchoolList();
                        List<? extends SchoolListEntity.BaseSchoolListBean> seniorSchoolList = data.getSeniorSchoolList();
                        List<SchoolListSection> sectionList = new ArrayList<>();
                        if (primarySchoolList != null && primarySchoolList.size() > 0) {
                            // The true flag marks a header. Its text is the fixed label followed
                            // by the group's size and a fixed unit character, so 3 primary schools
                            // give "小学3所".
                            sectionList.add(new SchoolListSection(true, "小学" + primarySchoolList.size() + "所"));
                            for (int i = 0; i < primarySchoolList.size(); i++) {
                                SchoolListEntity.BaseSchoolListBean baseSchoolListBean = primarySchoolList.get(i);
                                // Item sections wrap the bean itself, keeping the order the server
                                // sent.
                                sectionList.add(new SchoolListSection(baseSchoolListBean));
                            }
                        }
                        if (juniorSchoolList != null && juniorSchoolList.size() > 0) {
                            sectionList.add(new SchoolListSection(true, "初中" + juniorSchoolList.size() + "所"));
                            for (int i = 0; i < juniorSchoolList.size(); i++) {
                                SchoolListEntity.BaseSchoolListBean baseSchoolListBean = juniorSchoolList.get(i);
                                sectionList.add(new SchoolListSection(baseSchoolListBean));
                            }
                        }
                        if (seniorSchoolList != null && seniorSchoolList.size() > 0) {
                            sectionList.add(new SchoolListSection(true, "高中" + seniorSchoolList.size() + "所"));
                            for (int i = 0; i < seniorSchoolList.size(); i++) {
                                SchoolListEntity.BaseSchoolListBean baseSchoolListBean = seniorSchoolList.get(i);
                                sectionList.add(new SchoolListSection(baseSchoolListBean));
                            }
                        }
                        // Called on every successful parse, with an empty list when all three
                        // groups are null or empty.
                        mView.showSchoolSections(sectionList);
                    }
                });
    }

}
