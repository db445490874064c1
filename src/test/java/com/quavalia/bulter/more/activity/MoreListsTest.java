/*
 * Covers the guide academy, the common phones, the travel information and the More menu. Each test
 * starts a screen through AppDriver, lets the looper settle for network loads, and then checks the
 * activity's own fields and views. It taps rows with performItemClick and searches by firing the
 * search editor action. The Before hook resets the static TApplication location and data
 * observers, so no test inherits a city or a loaded city list. Dial actions are read back as
 * started intents to check the number.
 */
package com.quavalia.bulter.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.list.InformationListFragment;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.CityPickerDialog;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.PopupDialog;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 10, jobs 1, 2, 4 and 6: the guide academy, common phones, travel information, the More menu. */
@RunWith(RobolectricTestRunner.class)
public class MoreListsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();

    @Before
    public void noLocationNorCityListYet() {
        // These fields are static and outlive a test, so they are reset before each one.
        TApplication.locationInfo = new GuideBean();
        TApplication.dataObservers.clear();
    }

    private static void tapRow(AdapterView<?> list, int position) {
        // A null view and id 0 are enough because the listeners tested here use only the position.
        list.performItemClick(null, position, 0);
    }

    private static void search(EditText field, String text) {
        field.setText(text);
        // Firing IME_ACTION_SEARCH does what the keyboard's search key does, so the screen's
        // editor-action handler runs.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String nextDialled() {
        // The call must start a dial intent. The part after the URI scheme is the number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().getSchemeSpecificPart();
    }

    @Test
    public void academyTypeListArticleAndSearchWithinTheType() throws Exception {
        GuideAcademyActivity academy = (GuideAcademyActivity) app.start(new Intent(context, GuideAcademyActivity.class));
        app.settle(2000);
        // The first academy type is 导游技巧. Tapping it opens that type's list under the same title.
        assertEquals("导游技巧", academy.types.get(0).getName());
        tapRow(academy.findViewById(R.id.academy_gridview), 0);

        AcademyTypeListActivity list = (AcademyTypeListActivity) app.follow(3000);
        app.settle(2000);
        assertEquals("导游技巧", list.titleView.getTextView().getText().toString());
        // The first page has 6 articles.
        assertEquals(6, list.addresses.size());
        // a pull-up that fails for want of a network leaves the page to be asked for again
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking every network disconnected makes the pull-up fail. The page counter must stay at
        // 1 and the rows at 6, so the page can be asked for again.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        list.onPullToUpRefresh();
        app.settle(1000);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        assertEquals(1, list.page);
        assertEquals(6, list.addresses.size());
        String first = list.addresses.get(0).getTitle();
        tapRow(list.pullListView.getRefreshableView(), 0);

        Activity article = app.follow(3000);
        app.settle(2000);
        assertEquals(first, text(article, R.id.title_text));
        // The article time has the form of a date and a time to minutes, separated by two spaces.
        assertTrue(text(article, R.id.time_text).matches("\\d{4}-\\d\\d-\\d\\d  \\d\\d:\\d\\d"));

        list.findViewById(R.id.serarch_edit_text).performClick();
        AcademySearchActivity search = (AcademySearchActivity) app.follow(3000);
        // A text of only spaces counts as empty and gives the integral_title toast.
        search(search.searchEditText, "  ");
        assertEquals(context.getString(R.string.integral_title), ShadowToast.getTextOfLatestToast());
        // The search stays within the current type: only two titles match, though other types also
        // hold the word.
        search(search.searchEditText, "讲解");
        app.settle(2000);
        List<String> found = new ArrayList<>();
        search.addresses.forEach(a -> found.add(a.getTitle()));
        // only the two of this type; 景点讲解 and 讲解词 both hold the word, none of the other type does
        assertEquals(2, found.size());
        assertTrue(found.contains("景点讲解的节奏") && found.contains("讲解词的准备"));
    }

    @Test
    public void commonPhonesOfTheLocatedCitySortedSwitchedDialledAndSearched() throws Exception {
        TApplication.locationInfo.setLocationProvince("浙江省");
        TApplication.locationInfo.setLocationCity("杭州市");
        CommonPhoneActivity phone = (CommonPhoneActivity) app.start(new Intent(context, CommonPhoneActivity.class));
        app.settle(2500);
        List<String> names = new ArrayList<>();
        phone.phones.forEach(t -> names.add(t.getName()));
        // The located city's phones come sorted by name.
        assertEquals(List.of("报警", "急救", "旅游投诉", "西湖景区管理处"), names);
        View index = phone.findViewById(R.id.letter_index_view);
        // The index strip has 27 equal slots: '#' in slot 0, then A to Z. L is slot 12, so y = 12
        // × slot + half a slot touches its middle.
        int slot = index.getHeight() / 27; // '#', then A to Z
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 12 * slot + slot / 2, 0));
        assertEquals("L", phone.suggestionText.getText().toString());
        // L maps to list position 2, the row 旅游投诉, which the list scrolls to.
        assertEquals(Integer.valueOf(2), phone.adapter.indexMap.get("L")); // where the list jumps

        tapRow(phone.listView, 0);
        assertEquals("110", nextDialled());
        // Row 3 has two numbers, so a choice dialog opens. Its second entry dials 0571-80002505.
        tapRow(phone.listView, 3); // two numbers: a choice
        PopupDialog choice = (PopupDialog) ShadowDialog.getLatestDialog();
        tapRow(choice.findViewById(R.id.list), 1);
        assertEquals("0571-80002505", nextDialled());

        phone.findViewById(R.id.search_layout).performClick();
        CommonPhoneSearchActivity search = (CommonPhoneSearchActivity) app.follow(3000);
        // Searches run on every text change. "jj" matches nothing and shows the empty text, while
        // the full syllables "jiji" match 急救 and digits match a number.
        search.searchEditText.setText("jj");
        assertEquals(View.VISIBLE, search.emptyText.getVisibility());
        search.searchEditText.setText("jiji");
        assertEquals("急救", search.matchedPhones.get(0).getName());
        search.searchEditText.setText("1230");
        assertEquals("旅游投诉", search.matchedPhones.get(0).getName());
        search.searchEditText.setText("报");
        tapRow(search.findViewById(R.id.search_phone_list), 0);
        assertEquals("110", nextDialled());

        // the city list is not loaded yet: the city button offers to load it, then opens the picker
        phone.titleView.getRightButton().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(2000);
        phone.titleView.getRightButton().performClick();
        CityPickerDialog picker = phone.cityPicker;
        assertTrue(picker.isShowing());
        picker.setDefaultSelection("北京", "北京市");
        picker.findViewById(R.id.confirm_button).performClick();
        app.settle(2500);
        // After choosing Beijing, the title button shows 北京市 and the list holds that city's 3
        // phones.
        assertEquals("北京市", phone.titleView.getRightButton().getText().toString());
        assertEquals(3, phone.phones.size());
    }

    @Test
    public void travelInformationTabsBannerListDetailAndSearch() throws Exception {
        TravelInformationActivity travel = (TravelInformationActivity) app.start(new Intent(context, TravelInformationActivity.class));
        app.settle(3000);
        // The tab titles come from the loaded data; two titles give two tabs.
        assertEquals(List.of("旅游资讯", "政策法规"), travel.tabTitles);
        assertEquals(2, travel.tabLayout.getTabCount());
        InformationListFragment tab = travel.fragments.get(0);
        ListView rows = ((PullToRefreshListView) tab.getView()).getRefreshableView();
        // The single header is the banner, so list position 0 is the banner and position 1 is the
        // first article.
        assertEquals(1, rows.getHeaderViewsCount()); // the banner

        rows.performItemClick(null, 0, 0);
        // Position 1 opens the first article's detail, whose source line starts with the
        // read-count label and a space.
        rows.performItemClick(null, 1, 0);
        Activity detail = app.follow(3000);
        app.settle(2000);
        assertEquals("西湖秋季游览指南", text(detail, R.id.title_text));
        assertTrue(text(detail, R.id.source_text).startsWith(context.getString(R.string.read_num) + " "));

        ViewPager banner = rows.findViewById(R.id.xindicator_banner_viewpager);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap on the banner, which opens its
        // article.
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity ad = app.follow(3000);
        app.settle(2000);
        assertEquals("西湖秋季游览指南", text(ad, R.id.title_text));

        ((TitleView) travel.findViewById(R.id.titleView)).getRightIconButton().performClick();
        InforSearchActivity search = (InforSearchActivity) app.follow(3000);
        // An empty search gives the empty-address toast and no request; "西湖" finds 2 items.
        search(search.searchEditText, "");
        assertEquals(context.getString(R.string.text_error_empty_address), ShadowToast.getTextOfLatestToast());
        search(search.searchEditText, "西湖");
        app.settle(2000);
        assertEquals(2, search.infos.size());
    }

    @Test
    public void moreMenuLeadsToPhonesAndCounter() throws Exception {
        MoreActivity more = (MoreActivity) app.start(new Intent(context, MoreActivity.class));
        // Each menu entry starts its screen, which must follow within 2 s.
        more.findViewById(R.id.more_common_phone).performClick();
        assertEquals(CommonPhoneActivity.class, app.follow(2000).getClass());
        more.findViewById(R.id.more_counter).performClick();
        assertEquals(CounterActivity.class, app.follow(2000).getClass());
    }
}
