/*
 * Drives the certificate area's screens end to end under Robolectric against a MockWebServer. Its
 * dispatcher records every request as path and body. It answers the first answers key the path
 * ends with, wrapping that data in a success envelope, and gives 404 to any other path. Each test
 * fills answers, opens a screen, follows the intents the app starts, taps views and answers photo
 * pickers. It then checks the recorded bodies with last and count. Some tests wrap the dispatcher
 * to change one answer, or to hold the first upload so that a second pick can overtake it. Every
 * wait idles the main looper in 20 ms steps.
 */
package com.zalravo.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvidor.lib.AppCacheManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalravo.apply.ShipApplyDetailActivity;
import com.zalravo.apply.ShipApplyListActivity;
import com.zalravo.certificate.company.CompanyCertificationActivity;
import com.zalravo.certificate.perfect.DriverPerfectActivity;
import com.zalravo.certificate.ship.ShipCertificationActivity;
import com.zalravo.certificate.ship.ShipFaceRecognitionSuccessActivity;
import com.zalravo.certificate.shipmanage.ShipDetailsActivity;
import com.zalravo.certificate.shipmanage.ShipManagementActivity;
import com.zalravo.certificate.shipmanage.ShipNewActivity;
import com.zalravo.certificate.shipmanage.ShipSupplementActivity;
import com.zalravo.certificate.shipmanage.ShipVertifyNopassActivity;
import com.zalravo.certificate.shipmanage.model.SupplementModel;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.pluginserver.ACertificateServer;
import com.zalravo.comm.utils.imageselector.ImageSelectProgressView;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.dialog.NormalInfoDialog;
import com.zalravo.comm.widget.inputv2.InputViewClick;
import com.zalravo.comm.widget.inputv2.InputViewEdit;
import com.zalravo.comm.widget.inputv2.InputViewImage;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.home.main.onlinecall.OnLineCallActivity;
import com.zalravo.shipping.overdue.CyrExpiredCertificateManagementActivity;
import com.zalravo.shipping.overdue.CyrExpiredCertificateUpdateActivity;
import com.zalravo.shipping.overdue.CyrExpiredCertificateUpdateActivityV1;
import com.zalravo.shipping.overdue.MissingCertificateActivity;
import com.zalravo.shipping.overdue.ShipExpiredCertificateUpdateActivity;
import com.zalravo.shipping.overdue.req.RspQueryUserExpireLicenseB;
import com.zalravo.shipping.overdue.widget.ComCertificationUploadImgView;
import com.zalravo.shipping.shipowner.ShipownerManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The certificate area's jobs, each from the screen the app opens first, against a local server
 * that answers by request path. (Face verification before picking: PickVerificationTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a new server and empty answers
     * and requests.
     */
    private final MockWebServer server = new MockWebServer();
    /** path suffix -> data of the answer */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * The server thread appends to this list while the test thread reads it. Iterating or
     * streaming a synchronized list still needs a lock on the list, which count and last take.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private Application app;
    /**
     * This field is static, so it outlives the per-test instance and grows by one with each test
     * run in this class. setUp uses it to move the clock forward by a day per test.
     */
    private static int testsRun;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Each request is recorded as the path, a space and the UTF-8 body. count and last
                // split on the first space to get the path back. Reading the body drains it, so
                // the wrapping dispatchers look only at the path.
                requests.add(path + " " + request.getBody().readUtf8());
                // The first key the path ends with wins. ConcurrentHashMap iterates in no fixed
                // order, so no key should be a suffix of another key that is also present.
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    if (path.endsWith(e.getKey())) {
                        // The answer text is inserted as raw JSON, so every map value must itself
                        // be a JSON value. For example, the text null gives "data":null.
                        return new MockResponse().setBody("{\"code\":\"200\",\"msg\":\"ok\",\"data\":" + e.getValue() + "}");
                    }
                }
                // Unmatched paths get 404 with msg "no answer". The screens show that text as
                // their failure message, and customerServiceOffersOnlineChat counts those dialogs.
                return new MockResponse().setResponseCode(404).setBody("{\"msg\":\"no answer\"}");
            }
        });
        server.start();
        // the photo picker keeps the time it last opened in a static field, which outlives a test:
        // each test's clock starts a day later than the one before
        ShadowSystemClock.advanceBy(Duration.ofDays(++testsRun));
        // This property points the app at this server. It is cleared in tearDown, after the server
        // is shut down.
        System.setProperty("app.server", server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        // The cache is built before the login below is stored in it.
        new AppCacheManager.Builder(app, null).build();
        // These permissions are granted up front. Tests that pick from the gallery also grant
        // READ_MEDIA_IMAGES and add an external directory.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every test starts as logged-in user u100, and several answers repeat that id as their
        // userId.
        ELogin login = new ELogin();
        login.setUserId("u100");
        login.setUserType("1");
        login.setMemberName("张三");
        CommServer.getUserServer().putCache(login);
    }

    @After
    public void tearDown() throws Exception {
        // The server is shut down first, then the property is cleared, so no later test reaches a
        // stopped server through it.
        server.shutdown();
        System.clearProperty("app.server");
    }

    /** Member certification: a company member with no certification gets the company form, filled from its member detail. */
    @Test
    public void companyMemberIsSentToCompanyFormFilledFromDetail() {
        // The member info decides which form opens. These values must lead to the company form,
        // whose name field is then filled from the getMemberDetail answer.
        answers.put("member/queryMemberUserInfo", "{\"resultCode\":\"0000\",\"userId\":\"u100\",\"userType\":\"16\",\"examineType\":\"3\"}");
        answers.put("upgrade/getMemberDetail", "{\"resultCode\":\"0000\",\"companyName\":\"长江航运有限公司\",\"taxId\":\"91320100MA1X000000\"}");

        // A bare activity serves only as the caller. start records the intent, and openNext then
        // builds the activity that intent names.
        UserAuthenActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        // UserAuthenActivity starts the next screen itself, so two openNext calls follow both
        // starts in order.
        openNext(UserAuthenActivity.class);
        Activity form = openNext(CompanyCertificationActivity.class);
        InputViewClick name = form.findViewById(R.id.company_name);
        // requests.toString() is the failure message, so a timeout lists every request the app
        // made.
        assertTrue(requests.toString(), waitFor(() -> "长江航运有限公司".equals(name.getContent())));
    }

    /** Member certification: a ship owner never certified confirms the ID card on file and passes the face check. */
    @Test
    public void shipOwnerConfirmsIdCardAndPassesFaceCheck() {
        // These answers make up the whole chain for a ship owner: member info, the card on file,
        // OCR set-up, adding the card, face set-up, and the face check.
        answers.put("member/queryMemberUserInfo", "{\"resultCode\":\"0000\",\"userId\":\"u100\",\"userType\":\"1\",\"examineType\":\"3\",\"verifyStatus\":\"0\"}");
        answers.put("shipSelf/getCardInfo", "{\"resultCode\":\"0000\",\"userName\":\"张三\",\"cardNo\":\"320100199001010011\",\"validity\":\"2030-01-01\"}");
        answers.put("upgrade/initOcr", "{\"resultCode\":\"0000\"}");
        answers.put("shipUpgrade/memberAuthAddIdCard", "{\"resultCode\":\"0000\"}");
        answers.put("upgrade/initFaceRecognition", "{\"resultCode\":\"0000\",\"faceId\":\"f1\",\"orderNo\":\"o1\",\"sign\":\"s\",\"nonceStr\":\"n\",\"userId\":\"u100\"}");
        answers.put("upgrade/faceRecognitionV2", "{\"resultCode\":\"0000\"}");

        UserAuthenActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        openNext(UserAuthenActivity.class);
        Activity form = openNext(ShipCertificationActivity.class);
        // The test waits until the screen enables its next button, which happens only after its
        // own lookups have been answered.
        assertTrue(requests.toString(), waitFor(() -> form.findViewById(R.id.tv_next).isEnabled()));
        click(form.findViewById(R.id.tv_next));

        // This waits for the screen started after the face check and checks that it is the success
        // screen.
        Intent result = nextStarted();
        assertEquals(ShipFaceRecognitionSuccessActivity.class.getName(), result.getComponent().getClassName());
        String face = last("upgrade/faceRecognitionV2");
        // The face request must carry the order number from initFaceRecognition and the card
        // number from getCardInfo. That shows the two answers were chained into one request.
        assertTrue(face, face.contains("o1") && face.contains("320100199001010011"));
    }

    /** Member certification: 客服 (title bar) offers 在线客服, which opens the online chat, and 电话客服; a tap beside them closes it. */
    @Test
    public void customerServiceOffersOnlineChat() {
        // No answers are set, so every lookup made at open gets the 404 message.
        Activity form = open(new Intent(app, ShipCertificationActivity.class));
        // the two lookups at open get no answer here and each shows its message first
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> showsText(d.getWindow().getDecorView(), "no answer")).count() == 2));
        // findText needs an exact match among shown views, so the title-bar action is found by its
        // visible word.
        click(findText(form.findViewById(R.id.appToolber), "客服"));
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(window, "电话客服"));
        // A real touch is used instead of performClick, so that the dialog window's own hit
        // testing decides what is hit.
        tap(window, findText(window, "在线客服"));
        // nextStarted takes this intent off the queue, so the check after the outside tap starts
        // from an empty queue.
        assertEquals(OnLineCallActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(findText(form.findViewById(R.id.appToolber), "客服"));
        window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(window, window.findViewById(R.id.cl_view)); // its top corner, above the choices
        // The outside tap must close the dialog without starting a screen. The chat intent was
        // already taken, so any intent found here would come from this tap.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && shadowOf(app).getNextStartedActivity() == null);
    }

    /** Company certification: the photos on file count, so with the permit added the form is sent; a refusal is shown in full. */
    @Test
    public void companyFormKeepsSavedPhotosAndShowsRefusal() throws Exception {
        // The detail carries three saved photo paths. The submit must later contain the licence
        // path, which shows that photos on file count without being picked again.
        answers.put("upgrade/getMemberDetail", "{\"resultCode\":\"0000\",\"companyName\":\"长江航运有限公司\",\"taxId\":\"91320100MA1X000000\","
                + "\"busiLicUrl\":\"c/lic.jpg\",\"legalIdCardUrl\":\"c/f.jpg\",\"legalIdCardBackUrl\":\"c/b.jpg\"}");
        answers.put("file/upload", "{\"resultCode\":\"0000\",\"filePath\":\"c/t.jpg\"}");
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ShadowEnvironment.addExternalDir("sdcard");
        // The base dispatcher is kept so the wrapper can pass each request through it, which keeps
        // both the recording and the normal answers.
        Dispatcher answer = server.getDispatcher();
        server.setDispatcher(new Dispatcher() { // the server refuses the company with its code for that
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse r = answer.dispatch(request);
                // Only the userPromote answer is replaced, by a body with the refusal code and
                // message and no data. Every other path gets the base answer unchanged.
                return request.getPath().endsWith("upgrade/userPromote") ? r.setBody("{\"code\":\"MP300363\",\"msg\":\"该企业已被认证\"}") : r;
            }
        });
        FragmentActivity form = (FragmentActivity) open(new Intent(app, CompanyCertificationActivity.class));
        assertTrue(requests.toString(), waitFor(() -> "长江航运有限公司".equals(((InputViewClick) form.findViewById(R.id.company_name)).getContent())));
        ((InputViewEdit) form.findViewById(R.id.company_register)).setContent("张三");
        ((InputViewEdit) form.findViewById(R.id.company_phone)).setContent("13900000001");
        click(form.findViewById(R.id.ship_operation_pic).findViewById(R.id.iv_image));
        // The photo chooser is a NormalInfoDialog fragment, and the first one among the activity's
        // fragments is used.
        DialogFragment how = (DialogFragment) form.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NormalInfoDialog).findFirst().get();
        click(how.getDialog().findViewById(R.id.tv_left_btn)); // 从相册选择
        // pickPhoto waits for the picker started with request code 1 and answers it with one
        // temporary photo.
        pickPhoto(form);
        // The upload answer c/t.jpg must fill the permit cell's url before next is tapped.
        assertTrue(requests.toString(), waitFor(() -> !((InputViewImage) form.findViewById(R.id.ship_operation_pic)).getUrl().isEmpty()));
        click(form.findViewById(R.id.tv_next));
        // The refusal's message must appear in full in the newest dialog.
        assertTrue(requests.toString(), waitFor(() -> ShadowDialog.getLatestDialog() != null && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该企业已被认证")));
        String submit = last("upgrade/userPromote");
        // The submit must carry a saved path and the newly uploaded one together.
        assertTrue(submit, submit.contains("c/lic.jpg") && submit.contains("c/t.jpg"));
    }

    /** Ship management: the audited ships are listed, a tap opens the ship's detail, and its 删除 (title bar) deletes the ship. */
    @Test
    public void shipListOpensShipDetailWhichDeletesShip() {
        answers.put("shipping/getUserShippingCount", "{\"resultCode\":\"0000\",\"pass\":\"1\",\"ing\":\"0\",\"reject\":\"0\",\"improve\":\"0\"}");
        // page wraps the single ship into a one-page list answer.
        answers.put("shipping/listUserShipping", page("{\"shippingId\":\"s1\",\"shippingNm\":\"江海1号\",\"examineStatus\":\"1\",\"riskAudit\":\"0\",\"isShowBtn\":\"0\",\"expireFlag\":\"0\"}"));
        answers.put("shipping/getUserShippingDetail", "{\"resultCode\":\"0000\",\"shippingId\":\"s1\",\"shippingNm\":\"江海1号\"}");

        // as the delivery screen opens it when the waybill needs a ship
        ACertificateServer.getPluginServer().openShipManagementActivity(Robolectric.buildActivity(Activity.class).setup().get(), "0");
        Activity list = openNext(ShipManagementActivity.class);
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), "江海1号")));
        // findRecycler returns the first shown list that has rows, so the list must have loaded
        // before this call.
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        // The tap lands 2 px inside the row's top-left corner, as a user's touch would.
        tap(rv, rv.getChildAt(0));

        Intent detail = nextStarted();
        assertEquals(ShipDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is keyed by the row's shippingId.
        assertEquals("s1", detail.getStringExtra("shippingId"));
        Activity screen = open(detail);
        assertTrue(requests.toString(), waitFor(() -> showsText(screen.getWindow().getDecorView(), "江海1号")));
        // The delete answer is added only now, so a delete request sent any earlier would have got
        // 404.
        answers.put("shipping/removeShipping", "{\"resultCode\":\"0000\"}");
        click(findText(screen.findViewById(R.id.appToolber), "删除"));
        confirm(); // 确认删除吗?
        // The screen finishes only after the delete succeeds.
        assertTrue(requests.toString(), waitFor(screen::isFinishing));
        // The delete request must name the ship s1.
        assertTrue(last("shipping/removeShipping"), last("shipping/removeShipping").contains("s1"));
    }

    /** Ship detail: a refused delete shows the server's message up to the hotline, which follows as a link. */
    @Test
    public void refusedShipDeleteShowsMessageUpToHotline() {
        answers.put("shipping/getUserShippingDetail", "{\"resultCode\":\"0000\",\"shippingId\":\"s1\",\"shippingNm\":\"江海1号\"}");
        // The detail screen is opened directly with the extra the list would pass.
        ShipDetailsActivity screen = (ShipDetailsActivity) open(new Intent(app, ShipDetailsActivity.class).putExtra("shippingId", "s1"));
        // what the model hands over for the delete's answer with code MP300363
        screen.onDeleteShipError("该船舶有4笔运单未完成，请联系客服4001234567");
        // The looper is idled so any dialog the call posts is on screen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The whole message, including the number at the end, must show in the newest dialog.
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该船舶有4笔运单未完成，请联系客服4001234567"));
    }

    /** Ship applications: a pending application is opened from the list and refused. */
    @Test
    public void pendingShipApplicationIsRefused() {
        answers.put("shipping/updateApplyState", "{\"resultCode\":\"0000\"}");

        // openApplication lists one pending application, a1, and opens its detail from the row's
        // action.
        Activity detail = openApplication();
        click(detail.findViewById(R.id.tvRefuse));
        assertTrue(requests.toString(), waitFor(detail::isFinishing));
        String update = last("shipping/updateApplyState");
        // The update must carry a1 and the quoted state 2. The agree test expects the quoted state
        // 1 instead.
        assertTrue(update, update.contains("a1") && update.contains("\"2\""));
    }

    /** Ship applications: an answer with no page still ends the list's refresh. */
    @Test
    public void shipApplicationListWithoutPageStopsRefreshing() {
        // The literal null becomes "data":null, an answer that has no page object at all.
        answers.put("shipping/listShippingApply", "null");
        FragmentActivity list = (FragmentActivity) open(new Intent(app, ShipApplyListActivity.class));
        assertTrue(requests.toString(), waitFor(() -> count("shipping/listShippingApply") > 0));
        // The first visible fragment is taken as the tab on show.
        Fragment tab = list.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().get();
        SwipeRefreshMoreLayout rows = tab.requireView().findViewById(R.id.swipe_refresh_more_layout);
        // The refresh indicator must stop even though the answer has no rows.
        assertTrue(waitFor(() -> !rows.isRefreshing()));
    }

    /** Personal data: a driving-licence photo is picked, uploaded and submitted. */
    @Test
    public void driverLicencePhotoIsUploadedAndSubmitted() throws Exception {
        answers.put("file/upload", "{\"resultCode\":\"0000\",\"filePath\":\"lic/d1.jpg\"}");
        answers.put("license/updateMemberLicense", "{\"resultCode\":\"0000\"}");
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ShadowEnvironment.addExternalDir("sdcard");
        // The values v1 and PIC_TYPE_DRIVER go into the start intent, and the submit must carry v1
        // back.
        DriverPerfectActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "v1", DriverPerfectActivity.PIC_TYPE_DRIVER);
        Activity screen = openNext(DriverPerfectActivity.class);
        click(screen.findViewById(R.id.view3).findViewById(R.id.iv_image));
        // The looper is idled so the picker start posted by the tap is recorded before pickPhoto
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();

        pickPhoto(screen);
        // last returns text starting with "none" until an upload has been recorded.
        assertTrue(requests.toString(), waitFor(() -> !last("file/upload").startsWith("none")));
        // the upload's loading closes when its answer has arrived
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        // Submit is tapped only after the upload's loading dialog has closed.
        click(screen.findViewById(R.id.tv_submit));
        assertTrue(requests.toString(), waitFor(screen::isFinishing));
        String submit = last("license/updateMemberLicense");
        // The submit must contain 200004, the uploaded path and v1.
        assertTrue(submit, submit.contains("200004") && submit.contains("lic/d1.jpg") && submit.contains("v1"));
    }

    /** Personal data: the ID card's front keeps its upload, though the back was tapped before the front's answer. */
    @Test
    public void idCardFrontKeepsItsUploadWhenBackIsTappedFirst() throws Exception {
        AtomicInteger uploads = new AtomicInteger();
        // From here on each upload is answered as lic/sideN.jpg, and the first one is held until
        // the latch is released.
        CountDownLatch firstAnswer = holdFirstUpload(uploads);
        answers.put("license/updateMemberLicense", "{\"resultCode\":\"0000\"}");
        DriverPerfectActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "v2", DriverPerfectActivity.PIC_TYPE_ID_CARD);
        Activity screen = openNext(DriverPerfectActivity.class);
        click(screen.findViewById(R.id.view1).findViewById(R.id.iv_image));
        pickPhoto(screen);
        // The front's upload has arrived and is being held.
        assertTrue(requests.toString(), waitFor(() -> uploads.get() == 1));
        // The back cell is tapped while the front's answer is still pending.
        click(screen.findViewById(R.id.view2).findViewById(R.id.iv_image));
        // Releasing the latch lets the front's held answer go out.
        firstAnswer.countDown();
        // the front's answer closes the upload's loading while the back's picker is open
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        pickPhoto(screen);
        // The back's upload is the second one, so it is answered as side2.
        assertTrue(requests.toString(), waitFor(() -> uploads.get() == 2));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        click(screen.findViewById(R.id.tv_submit));
        assertTrue(requests.toString(), waitFor(screen::isFinishing));
        String submit = last("license/updateMemberLicense");
        // Uploads are numbered in arrival order, so side1 is the front and side2 the back. The
        // joined list in this order shows each side kept its own answer.
        assertTrue(submit, submit.contains("lic/side1.jpg,lic/side2.jpg"));
    }

    /** Expired certificates: the management list shows the member's licences, and one is updated from its screen. */
    @Test
    public void expiredLicenceIsUpdatedFromList() {
        answers.put("member/queryUserExpireLicenseDetail", "{\"resultCode\":\"0000\",\"licenseState\":\"0\",\"licenseType\":\"100003\",\"licenseName\":\"船员适任证书\",\"licenseUrl\":\"lic/f.jpg,lic/b.jpg\"}");
        answers.put("member/uploadExpireDateLicense", "{\"resultCode\":\"0000\"}");
        // The management list holds one member licence, flagged as expiring.
        answers.put("shipping/shipCertManageList", "{\"resultCode\":\"0000\",\"userData\":[{\"licenseName\":\"船员适任证书\",\"licenseState\":\"0\",\"licenseType\":\"100003\",\"expireFlag\":\"1\"}]}");

        Activity list = open(new Intent(app, CyrExpiredCertificateManagementActivity.class));
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), "船员适任证书")));
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        // The click goes to the row's cl2 view instead of the row itself.
        rv.getChildAt(0).findViewById(R.id.cl2).performClick();

        Intent started = nextStarted();
        // A member licence opens the V1 update screen.
        assertEquals(CyrExpiredCertificateUpdateActivityV1.class.getName(), started.getComponent().getClassName());
        Activity update = open(started);
        assertTrue(showsText(update.getWindow().getDecorView(), "船员适任证书"));
        // the detail's answer fills the photos before 提交 can send them
        assertTrue(requests.toString(), waitFor(() -> !TextUtils.isEmpty(((ComCertificationUploadImgView) update.findViewById(R.id.comCertificationUploadImgView1)).getUrl())));
        click(update.findViewById(R.id.tvSubmit));
        assertTrue(requests.toString(), waitFor(update::isFinishing));
        String submit = last("member/uploadExpireDateLicense");
        // The submit must carry the licence type and both photo paths from the detail, joined as
        // they came.
        assertTrue(submit, submit.contains("100003") && submit.contains("lic/f.jpg,lic/b.jpg"));
    }


    /** Member certification: a ship owner already certified is sent to the verified screen, filled from the member detail. */
    @Test
    public void certifiedShipOwnerIsSentToVerifiedScreen() {
        // With these values the member info must lead to the verified screen, not to a form.
        answers.put("member/queryMemberUserInfo", "{\"resultCode\":\"0000\",\"userId\":\"u100\",\"userType\":\"1\",\"examineType\":\"1\",\"verifyStatus\":\"1\"}");
        answers.put("upgrade/getMemberDetail", "{\"resultCode\":\"0000\",\"customerName\":\"张三\",\"idCardNo\":\"320100199001010011\"}");

        UserAuthenActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        openNext(UserAuthenActivity.class);
        Activity screen = openNext(ShipVerifiedActivity.class);
        InputViewClick contact = screen.findViewById(R.id.tv_contact);
        // The contact field is filled from getMemberDetail.
        assertTrue(requests.toString(), waitFor(() -> "张三".equals(contact.getContent())));
    }

    /** Ship management: a ship under audit is urged from its row, and the answer is shown. */
    @Test
    public void shipUnderAuditIsUrged() {
        answers.put("shipping/getUserShippingCount", "{\"resultCode\":\"0000\",\"pass\":\"0\",\"ing\":\"1\",\"reject\":\"0\",\"improve\":\"0\"}");
        // One ship with examineStatus 0 is listed, and its row shows the urge button.
        answers.put("shipping/listUserShipping", page("{\"shippingId\":\"s3\",\"shippingNm\":\"江海3号\",\"examineStatus\":\"0\"}"));
        answers.put("shippingAudit/urgeAuditShipping", "{\"resultCode\":\"0000\",\"resultMsg\":\"已提醒审核\"}");

        // The last argument differs between tests ("0", "1", "2"). Each test relies only on its
        // one listed ship being shown.
        ACertificateServer.getPluginServer().openShipManagementActivity(Robolectric.buildActivity(Activity.class).setup().get(), "1");
        Activity list = openNext(ShipManagementActivity.class);
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), "江海3号")));
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        // The tap goes to the urge button inside the row, and the point must lie within the list.
        tap(rv, rv.getChildAt(0).findViewById(R.id.tvUrgeExamine));
        // The urge request must name the ship s3.
        assertTrue(requests.toString(), waitFor(() -> last("urgeAuditShipping").contains("s3")));
        // the other tabs' lists, answering apart, reload the counts under a loading dialog of their own
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && showsText(d.getWindow().getDecorView(), "已提醒审核"))));
    }

    /** Ship management: a ship is added from the list's title bar, with its certificates photographed. */
    @Test
    public void shipIsAddedFromList() throws Exception {
        answers.put("shipping/getUserShippingCount", "{\"resultCode\":\"0000\",\"pass\":\"0\",\"ing\":\"0\",\"reject\":\"0\",\"improve\":\"0\"}");
        // page("") gives an empty rootArray, so the list opens with no ships.
        answers.put("shipping/listUserShipping", page(""));
        answers.put("shipping/quantityControlShipping", "{\"resultCode\":\"0000\",\"ashDisposal\":\"1\"}");
        answers.put("shipping/addShippingPreCheckMoney", "{\"resultCode\":\"0000\"}");
        answers.put("file/upload", "{\"resultCode\":\"0000\",\"filePath\":\"ship/1.jpg\"}");
        answers.put("shipping/addShipping", "{\"resultCode\":\"0000\"}");
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ShadowEnvironment.addExternalDir("sdcard");

        ACertificateServer.getPluginServer().openShipManagementActivity(Robolectric.buildActivity(Activity.class).setup().get(), "0");
        Activity list = openNext(ShipManagementActivity.class);
        ((AppToolber) list.findViewById(R.id.appToolber)).getTvRight().performClick();
        confirm(); // the pre-check's notice
        // Confirming the pre-check's notice opens the new-ship form.
        FragmentActivity form = (FragmentActivity) openNext(ShipNewActivity.class);
        ((InputViewEdit) form.findViewById(R.id.ship_name)).setContent("JH-7");
        ((InputViewEdit) form.findViewById(R.id.ship_owner)).setContent("张三");
        // The rb_is_own choice decides the ownFlag that the add request must carry.
        click(form.findViewById(R.id.rb_is_own));
        // Seven photo cells are filled one by one. Each tap opens a chooser, each pick starts one
        // upload, and the next cell waits for that upload to finish.
        for (int id : new int[]{R.id.ship_ais_pic, R.id.ship_size_pic, R.id.ship_airworthiness_certificate, R.id.ship_test_certificate,
                R.id.ship_competency_certificate, R.id.ship_operation_pic, R.id.ship_pic}) {
            // The count is taken before the tap, so the wait can expect exactly one more upload
            // for this cell.
            int uploads = count("file/upload");
            click(form.findViewById(id).findViewById(R.id.iv_image));
            // The chooser is the last fragment added, which is the dialog this tap just opened.
            List<Fragment> shown = form.getSupportFragmentManager().getFragments();
            View chooser = ((DialogFragment) shown.get(shown.size() - 1)).requireDialog().getWindow().getDecorView();
            // the chooser's 从相册选择, and 拍照 for the last cell, tapped where they show in its window
            tap(chooser, chooser.findViewById(id == R.id.ship_pic ? R.id.tv_right_btn : R.id.tv_left_btn));
            // Both the gallery and the camera choice are answered on request code 1 here.
            pickPhoto(form);
            assertTrue(requests.toString(), waitFor(() -> count("file/upload") == uploads + 1));
            // The upload's loading dialog must close before the next cell is tapped.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        }
        click(form.findViewById(R.id.tv_next));
        assertTrue(requests.toString(), waitFor(form::isFinishing));
        String add = last("shipping/addShipping");
        // The add request must carry the typed name, the uploaded path and the quoted ownFlag 2.
        assertTrue(add, add.contains("JH-7") && add.contains("ship/1.jpg") && add.contains("ownFlag\":\"2"));
    }

    /** Ship management: a rejected ship is opened from the "未通过" tab, its name corrected and sent again. */
    @Test
    public void rejectedShipIsCorrectedAndResubmitted() {
        answers.put("shipping/getUserShippingCount", "{\"resultCode\":\"0000\",\"pass\":\"0\",\"ing\":\"0\",\"reject\":\"1\",\"improve\":\"0\"}");
        answers.put("shipping/listUserShipping", page("{\"shippingId\":\"s5\",\"shippingNm\":\"JH-5\",\"examineStatus\":\"2\"}"));
        // The detail carries applyId ap5 and a full set of saved photo paths, which the resubmit
        // must send back.
        answers.put("shipping/getUserShippingDetail", "{\"resultCode\":\"0000\",\"shippingId\":\"s5\",\"applyId\":\"ap5\",\"shippingNm\":\"JH-5\",\"shippingOwner\":\"张三\",\"ownFlag\":\"2\","
                + "\"aisPic\":\"p/a.jpg\",\"chicunPic\":\"p/c.jpg\",\"shihangPic\":\"p/s.jpg\",\"jianyanPic\":\"p/j.jpg\",\"shirenPic\":\"p/r.jpg\",\"yingyunPic\":\"p/y.jpg\",\"personShipPic\":\"p/p.jpg\"}");
        answers.put("shipping/reSubmitShipping", "{\"resultCode\":\"0000\"}");

        // The list opens with "2", and the rejected ship is its only row.
        ACertificateServer.getPluginServer().openShipManagementActivity(Robolectric.buildActivity(Activity.class).setup().get(), "2");
        Activity list = openNext(ShipManagementActivity.class);
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), "JH-5")));
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        tap(rv, rv.getChildAt(0));

        Activity form = openNext(ShipVertifyNopassActivity.class);
        TextView name = form.findViewById(R.id.et_ship_name);
        // The name field is filled from the detail answer before it is edited.
        assertTrue(requests.toString(), waitFor(() -> "JH-5".equals(name.getText().toString())));
        name.setText("JH-6");
        click(form.findViewById(R.id.tv_next));
        assertTrue(requests.toString(), waitFor(form::isFinishing));
        String resubmit = last("shipping/reSubmitShipping");
        // The resubmit must carry the new name, the detail's applyId and a saved photo path, so
        // untouched photos go back as they were loaded.
        assertTrue(resubmit, resubmit.contains("JH-6") && resubmit.contains("ap5") && resubmit.contains("p/r.jpg"));
    }

    /** Ship management: supplementary files of a ship are opened from its row and sent again. */
    @Test
    public void shipSupplementaryFilesAreSubmitted() {
        answers.put("shipping/getUserShippingCount", "{\"resultCode\":\"0000\",\"pass\":\"1\",\"ing\":\"0\",\"reject\":\"0\",\"improve\":\"0\"}");
        // The row's showSupplementLicenseBtn is 1, which shows the supplement button the test
        // taps.
        answers.put("shipping/listUserShipping", page("{\"shippingId\":\"s4\",\"shippingNm\":\"江海4号\",\"examineStatus\":\"1\",\"showSupplementLicenseBtn\":\"1\"}"));
        answers.put("shipping/querySupplementLicenseDetail", "{\"resultCode\":\"0000\",\"supplementLicenseUrlList\":[\"sup/a.jpg\"]}");
        answers.put("shipping/submitSupplementLicense", "{\"resultCode\":\"0000\"}");

        ACertificateServer.getPluginServer().openShipManagementActivity(Robolectric.buildActivity(Activity.class).setup().get(), "0");
        Activity list = openNext(ShipManagementActivity.class);
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), "江海4号")));
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        // The tap goes to the supplement button inside the row.
        tap(rv, rv.getChildAt(0).findViewById(R.id.tv_supplement));

        Activity screen = openNext(ShipSupplementActivity.class);
        // the tap reads the files the screen shows: wait for the answer's file to be shown, not for the request
        ImageSelectProgressView files = screen.findViewById(R.id.bill_image_select_view);
        assertTrue(requests.toString(), waitFor(() -> files.getDataList().stream().anyMatch(f -> "sup/a.jpg".equals(f.getImagUrl()))));
        // The detail query was made for the row's ship, s4.
        assertTrue(last("querySupplementLicenseDetail"), last("querySupplementLicenseDetail").contains("s4"));
        click(screen.findViewById(R.id.tv_ok));
        assertTrue(requests.toString(), waitFor(screen::isFinishing));
        String submit = last("shipping/submitSupplementLicense");
        // The submit must carry the file from the detail answer and the ship id.
        assertTrue(submit, submit.contains("sup/a.jpg") && submit.contains("s4"));
    }

    /** Supplementary files: a photo and its watermarked copy are uploaded once each. */
    @Test
    public void photoAndWatermarkAreUploadedOnceEach() throws Exception {
        answers.put("file/upload", "{\"resultCode\":\"0000\",\"filePath\":\"sup/w.jpg\"}");
        ShadowEnvironment.addExternalDir("sdcard");
        // Two temporary files stand for the photo and its marked copy, each holding the same four
        // bytes.
        File photo = File.createTempFile("photo", ".jpg"), marked = File.createTempFile("marked", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Files.write(marked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The model is called directly, with no screen, on the photo and the marked copy.
        new SupplementModel().upFile2(photo.getPath(), marked.getPath());
        // First the test waits for at least two uploads to arrive.
        assertTrue(requests.toString(), waitFor(() -> count("file/upload") >= 2));
        // It then waits a further two seconds for any third upload. This wait's result is ignored,
        // because running out the time is the expected outcome.
        waitFor(() -> count("file/upload") > 2, 2000);
        // After that the count must still be exactly two.
        assertEquals(requests.toString(), 2, count("file/upload"));
    }

    /** Ship applications: an application that needs the face check is agreed once the face answer passes. */
    @Test
    public void shipApplicationIsAgreedAfterFaceCheck() {
        // The face check here answers on getBackAccount/faceRecognitionV2, a different prefix from
        // the member certification test.
        answers.put("upgrade/initFaceRecognition", "{\"resultCode\":\"0000\",\"faceId\":\"f2\",\"orderNo\":\"o2\",\"sign\":\"s\",\"nonceStr\":\"n\",\"userId\":\"u100\"}");
        answers.put("getBackAccount/faceRecognitionV2", "{\"resultCode\":\"0000\"}");
        answers.put("shipping/updateApplyState", "{\"resultCode\":\"0000\"}");

        Activity detail = openApplication();
        // Agree starts the face check first, and updateApplyState follows only after the face
        // answer passes.
        click(detail.findViewById(R.id.tvAgree));
        assertTrue(requests.toString(), waitFor(detail::isFinishing));
        // The face request must carry o2 from initFaceRecognition.
        assertTrue(last("faceRecognitionV2"), last("faceRecognitionV2").contains("o2"));
        String update = last("shipping/updateApplyState");
        // The update must carry a1 and the quoted state 1.
        assertTrue(update, update.contains("a1") && update.contains("\"1\""));
    }

    /** Shipowner management (company menu): an owner in use is disabled from the list, which reloads. */
    @Test
    public void shipownerInUseIsDisabled() {
        answers.put("unitShip/updateStatus", "{\"resultCode\":\"0000\"}");
        Activity list = openShipowners();
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        // The stop action on the first owner's row opens a confirmation.
        rv.getChildAt(0).findViewById(R.id.tv_stop).performClick();
        confirm();
        // The status request must carry the quoted 0.
        assertTrue(requests.toString(), waitFor(() -> last("unitShip/updateStatus").contains("\"0\"")));
        assertTrue(last("unitShip/updateStatus").contains("r1"));
        // openShipowners made the first list request, so a second one shows the list reloaded
        // after the change.
        assertTrue(requests.toString(), waitFor(() -> count("unitShip/shipOwnerList") == 2));
    }

    /** Shipowner management: an owner is deleted from the list, which reloads. */
    @Test
    public void shipownerIsDeleted() {
        answers.put("unitShip/delShipOwner", "{\"resultCode\":\"0000\"}");
        Activity list = openShipowners();
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        // The delete action on the row opens a confirmation.
        rv.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        confirm();
        assertTrue(requests.toString(), waitFor(() -> last("unitShip/delShipOwner").contains("r1")));
        // A second list request shows the list reloaded after the delete.
        assertTrue(requests.toString(), waitFor(() -> count("unitShip/shipOwnerList") == 2));
    }

    /** Shipowner management: an owner is added with the permissions picked for them, and the list reloads. */
    @Test
    public void shipownerIsAddedWithPickedPermission() {
        // page with two items joined by a comma gives a rootArray of two permissions, p1 and p2.
        answers.put("unitShip/queryRolePermissionList", page("{\"permissionId\":\"p1\",\"name\":\"摘单\"},{\"permissionId\":\"p2\",\"name\":\"发货\"}"));
        answers.put("unitShip/addShipOwnerV2", "{\"resultCode\":\"0000\"}");
        Activity list = openShipowners();
        // The bar's right action, found by its word.
        tap(list.getWindow().getDecorView(), findText(list.findViewById(R.id.appToolber), "添加船东"));
        // The form is started for a result. Its record is kept so the result can be handed back to
        // the list below.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        RuntimeEnvironment.setQualifiers("+h1200dp"); // room for the permission rows under the form
        Activity form = open(add.intent);
        assertTrue(showsText(form.getWindow().getDecorView(), "添加船东"));
        RecyclerView permissions = form.findViewById(R.id.recyclerView);
        // Both permission rows must be laid out, which the taller screen qualifier allows.
        assertTrue(requests.toString(), waitFor(() -> permissions.getChildCount() == 2));
        ((InputViewEdit) form.findViewById(R.id.et_name)).setContent("赵六");
        ((InputViewEdit) form.findViewById(R.id.et_phone)).setContent("13900000004");
        ((InputViewEdit) form.findViewById(R.id.et_verify_code)).setContent("1234");
        // Only the second row, p2, is picked.
        permissions.getChildAt(1).performClick();
        click(form.findViewById(R.id.bt_ok));
        assertTrue(requests.toString(), waitFor(form::isFinishing));
        String req = last("unitShip/addShipOwnerV2");
        // The add request must carry the phone, the code and p2, and must not carry p1.
        assertTrue(req, req.contains("13900000004") && req.contains("1234") && req.contains("p2") && !req.contains("p1"));

        // The form's result code is handed back to the list with no data, as the framework would.
        // The list then reloads.
        shadowOf(list).receiveResult(add.intent, shadowOf(form).getResultCode(), null);
        assertTrue(requests.toString(), waitFor(() -> count("unitShip/shipOwnerList") == 2));
    }

    /** Expired certificates: a ship's expiring licence is opened from the management list and updated. */
    @Test
    public void expiredShipLicenceIsUpdatedFromList() {
        answers.put("shipping/shipCertManageList", "{\"resultCode\":\"0000\",\"shippingData\":[{\"shippingName\":\"江海8号\",\"shippingId\":\"s8\",\"shippingLicense\":"
                + "[{\"licenseName\":\"船舶营业运输证\",\"licenseState\":\"0\",\"licenseType\":\"300004\",\"expireFlag\":\"1\"}]}]}");
        answers.put("member/queryUserExpireLicenseDetail", "{\"resultCode\":\"0000\",\"licenseState\":\"0\",\"licenseType\":\"300004\",\"targetName\":\"江海8号\",\"licenseUrl\":\"ship/t.jpg\"}");
        answers.put("member/uploadExpireDateLicense", "{\"resultCode\":\"0000\"}");

        Activity list = open(new Intent(app, CyrExpiredCertificateManagementActivity.class));
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), "船舶营业运输证")));
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        rv.getChildAt(0).findViewById(R.id.cl2).performClick();

        // A ship licence opens ShipExpiredCertificateUpdateActivity, not the V1 screen that a
        // member licence opens.
        Activity update = openNext(ShipExpiredCertificateUpdateActivity.class);
        assertTrue(requests.toString(), waitFor(() -> showsText(update.getWindow().getDecorView(), "江海8号")));
        click(update.findViewById(R.id.tvSubmit));
        // Submitting on this screen asks for confirmation first.
        confirm();
        assertTrue(requests.toString(), waitFor(update::isFinishing));
        String submit = last("member/uploadExpireDateLicense");
        // The upload request must carry the licence type, the detail's photo path and the ship id
        // s8.
        assertTrue(submit, submit.contains("300004") && submit.contains("ship/t.jpg") && submit.contains("s8"));
    }

    /** Ship detail: a ship whose row is marked expired is updated with that expiry flag and its audit value. */
    @Test
    public void expiredShipUpdateCarriesRowExpiryFlag() {
        answers.put("shipping/getUserShippingCount", "{\"resultCode\":\"0000\",\"pass\":\"1\",\"ing\":\"0\",\"reject\":\"0\",\"improve\":\"0\"}");
        // The row's expireFlag is 1, and the update must repeat it.
        answers.put("shipping/listUserShipping", page("{\"shippingId\":\"s6\",\"shippingNm\":\"江海6号\",\"examineStatus\":\"1\",\"riskAudit\":\"0\",\"isShowBtn\":\"0\",\"expireFlag\":\"1\"}"));
        // The detail marks riskAudit 0 and a risk on one photo.
        answers.put("shipping/getUserShippingDetail", "{\"resultCode\":\"0000\",\"shippingId\":\"s6\",\"applyId\":\"ap6\",\"shippingNm\":\"江海6号\",\"shippingOwner\":\"张三\",\"ownFlag\":\"2\",\"riskAudit\":\"0\",\"shihangPicRisk\":\"1\","
                + "\"aisPic\":\"p/a.jpg\",\"chicunPic\":\"p/c.jpg\",\"shihangPic\":\"p/s.jpg\",\"jianyanPic\":\"p/j.jpg\",\"shirenPic\":\"p/r.jpg\",\"yingyunPic\":\"p/y.jpg\",\"personShipPic\":\"p/p.jpg\"}");
        answers.put("shipping/updateShipping", "{\"resultCode\":\"0000\"}");

        Activity screen = openFirstShipDetail("江海6号");
        // The test waits until the note field exists and next is shown, both of which depend on
        // the detail answer.
        assertTrue(requests.toString(), waitFor(() -> screen.findViewById(R.id.noteTv) != null && screen.findViewById(R.id.tv_next).isShown()));
        ((TextView) screen.findViewById(R.id.noteTv)).setText("适航证书已更新");
        click(screen.findViewById(R.id.tv_next));
        // last returns text starting with "none" until the update has been sent.
        assertTrue(requests.toString(), waitFor(() -> !last("shipping/updateShipping").startsWith("none")));
        String update = last("shipping/updateShipping");
        // The update must carry s6, the row's expireFlag 1 and riskAudit 5, although the detail
        // sent riskAudit 0.
        assertTrue(update, update.contains("s6") && update.contains("\"expireFlag\":\"1\"") && update.contains("\"riskAudit\":\"5\""));
    }

    /** Expired certificates: a two-sided licence gets each side's upload on its own side, though the second side was picked before the first side's answer. */
    @Test
    public void expiredLicenceSidesKeepTheirOwnUploads() throws Exception {
        AtomicInteger uploads = new AtomicInteger();
        // Uploads are held and numbered as in holdFirstUpload.
        CountDownLatch firstAnswer = holdFirstUpload(uploads);
        answers.put("member/queryUserExpireLicenseDetail", "{\"resultCode\":\"0000\",\"licenseState\":\"0\",\"licenseType\":\"100001\",\"licenseName\":\"身份证\"}");
        answers.put("member/uploadExpireDateLicense", "{\"resultCode\":\"0000\"}");
        RspQueryUserExpireLicenseB licence = new RspQueryUserExpireLicenseB();
        licence.setLicenseName("身份证");
        licence.setLicenseType("100001");
        // jumpPage is given a licence with only its name and type set.
        CyrExpiredCertificateUpdateActivity.jumpPage(Robolectric.buildActivity(Activity.class).setup().get(), licence);
        Activity update = openNext(CyrExpiredCertificateUpdateActivity.class);
        ComCertificationUploadImgView sides = update.findViewById(R.id.comCertificationUploadImgView1);
        // pickBothSides waits for both sides' answers to arrive before submit is tapped.
        pickBothSides(update, sides, uploads, firstAnswer);
        click(update.findViewById(R.id.tvSubmit));
        assertTrue(requests.toString(), waitFor(update::isFinishing));
        String submit = last("member/uploadExpireDateLicense");
        // "side1.jpg," followed by side2 shows the front's path comes first in the joined list.
        assertTrue(submit, submit.contains("side1.jpg,") && submit.contains("side2.jpg"));
    }

    /** Ship detail: an expired ship with no risk mark, whose certificate is photographed again, is updated with its row's expiry flag and audit value. */
    @Test
    public void expiredShipWithoutRiskUpdateCarriesRowExpiryFlag() throws Exception {
        answers.put("shipping/getUserShippingCount", "{\"resultCode\":\"0000\",\"pass\":\"1\",\"ing\":\"0\",\"reject\":\"0\",\"improve\":\"0\"}");
        answers.put("shipping/listUserShipping", page("{\"shippingId\":\"s7\",\"shippingNm\":\"江海7号\",\"examineStatus\":\"1\",\"riskAudit\":\"0\",\"isShowBtn\":\"0\",\"expireFlag\":\"1\"}"));
        // Unlike the risk-marked test, this detail omits shihangPic and carries certificateExpire
        // 1.
        answers.put("shipping/getUserShippingDetail", "{\"resultCode\":\"0000\",\"shippingId\":\"s7\",\"applyId\":\"ap7\",\"shippingNm\":\"江海7号\",\"shippingOwner\":\"张三\",\"ownFlag\":\"2\",\"riskAudit\":\"0\",\"certificateExpire\":\"1\","
                + "\"aisPic\":\"p/a.jpg\",\"chicunPic\":\"p/c.jpg\",\"jianyanPic\":\"p/j.jpg\",\"shirenPic\":\"p/r.jpg\",\"yingyunPic\":\"p/y.jpg\",\"personShipPic\":\"p/p.jpg\"}");
        answers.put("file/upload", "{\"resultCode\":\"0000\",\"filePath\":\"ship/s7.jpg\"}");
        answers.put("shipping/updateShipping", "{\"resultCode\":\"0000\"}");
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ShadowEnvironment.addExternalDir("sdcard");

        FragmentActivity screen = openFirstShipDetail("江海7号");
        assertTrue(requests.toString(), waitFor(() -> screen.findViewById(R.id.tv_next) != null && screen.findViewById(R.id.tv_next).isShown()));
        // The airworthiness cell's image opens the photo chooser.
        click(screen.findViewById(R.id.ship_airworthiness_certificate).findViewById(R.id.iv_image));
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        // The chooser is the last fragment added, which is the dialog the tap opened.
        View chooser = ((DialogFragment) shown.get(shown.size() - 1)).requireDialog().getWindow().getDecorView();
        tap(chooser, chooser.findViewById(R.id.tv_left_btn)); // 从相册选择
        pickPhoto(screen);
        assertTrue(requests.toString(), waitFor(() -> !last("file/upload").startsWith("none")));
        // The upload's loading dialog must close before next is tapped.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        click(screen.findViewById(R.id.tv_next));
        assertTrue(requests.toString(), waitFor(() -> !last("shipping/updateShipping").startsWith("none")));
        String update = last("shipping/updateShipping");
        // The update must carry the new upload ship/s7.jpg, the row's expireFlag 1 and riskAudit
        // 5.
        assertTrue(update, update.contains("ship/s7.jpg") && update.contains("\"expireFlag\":\"1\"") && update.contains("\"riskAudit\":\"5\""));
    }

    /** Expired certificates, as the list opens them: each side of a two-sided licence keeps its own upload, though the second side was picked before the first side's answer. */
    @Test
    public void expiredLicenceFromListSidesKeepTheirOwnUploads() throws Exception {
        AtomicInteger uploads = new AtomicInteger();
        CountDownLatch firstAnswer = holdFirstUpload(uploads);
        answers.put("member/queryUserExpireLicenseDetail", "{\"resultCode\":\"0000\",\"licenseState\":\"0\",\"licenseType\":\"100001\",\"licenseName\":\"身份证\"}");
        answers.put("member/uploadExpireDateLicense", "{\"resultCode\":\"0000\"}");
        RspQueryUserExpireLicenseB licence = new RspQueryUserExpireLicenseB();
        licence.setLicenseName("身份证");
        licence.setLicenseType("100001");
        // This is the same race as the other side-upload tests, run on the V1 screen that the list
        // opens.
        CyrExpiredCertificateUpdateActivityV1.jumpPage(Robolectric.buildActivity(Activity.class).setup().get(), licence);
        Activity update = openNext(CyrExpiredCertificateUpdateActivityV1.class);
        ComCertificationUploadImgView sides = update.findViewById(R.id.comCertificationUploadImgView1);
        pickBothSides(update, sides, uploads, firstAnswer);
        click(update.findViewById(R.id.tvSubmit));
        assertTrue(requests.toString(), waitFor(update::isFinishing));
        String submit = last("member/uploadExpireDateLicense");
        // The front's path must come first in the submitted list.
        assertTrue(submit, submit.contains("side1.jpg,") && submit.contains("side2.jpg"));
    }

    /** Missing certificates: each side of a two-sided licence keeps its own upload, though the second side was picked before the first side's answer. */
    @Test
    public void missingLicenceSidesKeepTheirOwnUploads() throws Exception {
        AtomicInteger uploads = new AtomicInteger();
        CountDownLatch firstAnswer = holdFirstUpload(uploads);
        answers.put("member/queryUserExpireLicenseDetail", "{\"resultCode\":\"0000\",\"licenseState\":\"0\",\"licenseType\":\"100001\",\"licenseName\":\"身份证\"}");
        // The missing-certificate screen sends saveLicenseExpire instead of
        // uploadExpireDateLicense.
        answers.put("shipping/saveLicenseExpire", "{\"resultCode\":\"0000\"}");
        RspQueryUserExpireLicenseB licence = new RspQueryUserExpireLicenseB();
        licence.setLicenseName("身份证");
        licence.setLicenseType("100001");
        MissingCertificateActivity.jumpPage(Robolectric.buildActivity(Activity.class).setup().get(), licence);
        Activity missing = openNext(MissingCertificateActivity.class);
        // This screen's two-sided view has the id comCertificationUploadImgView, without the 1.
        ComCertificationUploadImgView sides = missing.findViewById(R.id.comCertificationUploadImgView);
        pickBothSides(missing, sides, uploads, firstAnswer);
        click(missing.findViewById(R.id.tvSubmit));
        assertTrue(requests.toString(), waitFor(missing::isFinishing));
        String submit = last("shipping/saveLicenseExpire");
        // The front's path must come first in the saved list.
        assertTrue(submit, submit.contains("side1.jpg,") && submit.contains("side2.jpg"));
    }

    // ---- helpers ----

    /** Answers each photo upload with lic/sideN.jpg (N counting uploads), the first only once the returned latch is let go. */
    private CountDownLatch holdFirstUpload(AtomicInteger uploads) {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ShadowEnvironment.addExternalDir("sdcard");
        // The latch has a count of one, so a single countDown releases the held first answer.
        CountDownLatch firstAnswer = new CountDownLatch(1);
        // The current dispatcher is kept so every request is still recorded and answered through
        // it.
        Dispatcher answer = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse r = answer.dispatch(request);
                // Paths other than uploads get the base answer unchanged.
                if (!request.getPath().endsWith("file/upload")) return r;
                // Uploads are numbered from 1 in arrival order, which names their paths
                // lic/side1.jpg, lic/side2.jpg and so on.
                int n = uploads.incrementAndGet();
                // Only the first upload waits here, for at most 15 seconds, until the latch is
                // released. Later uploads are answered at once.
                if (n == 1) firstAnswer.await(15, TimeUnit.SECONDS);
                // The status is set to 200 and the body rebuilt, because the base answer is the
                // 404 when answers has no upload key.
                return r.setResponseCode(200).setBody("{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"resultCode\":\"0000\",\"filePath\":\"lic/side" + n + ".jpg\"}}");
            }
        });
        return firstAnswer;
    }

    /** Picks the front side (code 153), then the back side (code 152) before the front's held upload is answered, then lets it be answered. */
    private void pickBothSides(Activity screen, ComCertificationUploadImgView sides, AtomicInteger uploads, CountDownLatch firstAnswer) throws Exception {
        // The test waits until the second side's image is shown before picking anything.
        assertTrue(requests.toString(), waitFor(() -> sides.findViewById(R.id.ivMainImg2).isShown()));
        click(sides.findViewById(R.id.ivMainImg));
        pickPhoto(screen, 0x99);
        // The first upload has arrived and is now held.
        assertTrue(requests.toString(), waitFor(() -> uploads.get() == 1));
        click(sides.findViewById(R.id.ivMainImg2));
        pickPhoto(screen, 0x98);
        // The back side's answer, side2, must land before the front's answer is released.
        assertTrue(requests.toString(), waitFor(() -> sides.getUrl2().contains("side2")));
        firstAnswer.countDown();
        // Either side is accepted here, because this wait only proves the front's answer arrived.
        // The submit in each test checks where it landed.
        assertTrue(requests.toString(), waitFor(() -> sides.getUrl().contains("side1") || sides.getUrl2().contains("side1")));
    }

    /** The ship list, as the certificate menu opens it, once it shows shipName: its first row's detail screen. */
    private FragmentActivity openFirstShipDetail(String shipName) {
        // The ship list is opened with "0", as the shipping-list tests open it.
        ACertificateServer.getPluginServer().openShipManagementActivity(Robolectric.buildActivity(Activity.class).setup().get(), "0");
        Activity list = openNext(ShipManagementActivity.class);
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), shipName)));
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        // A tap on the first row opens that ship's detail.
        tap(rv, rv.getChildAt(0));
        return (FragmentActivity) openNext(ShipDetailsActivity.class);
    }

    /** The company menu's "船东管理", showing one owner in use. */
    private Activity openShipowners() {
        // One owner in use, with relation id r1, which the status and delete requests must carry.
        answers.put("unitShip/shipOwnerList", page("{\"relId\":\"r1\",\"userName\":\"王五\",\"mobile\":\"13900000003\",\"useState\":\"1\"}"));
        ShipownerManageActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        Activity list = openNext(ShipownerManageActivity.class);
        // The list is returned only once its row is shown, so callers can read rows at once.
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), "王五")));
        return list;
    }

    /** A pending application, opened from the list of applications. */
    private Activity openApplication() {
        // One pending application, a1, for ship s2.
        answers.put("shipping/listShippingApply", page("{\"applyId\":\"a1\",\"memberName\":\"李四\",\"mobile\":\"13900000002\",\"shippingNm\":\"江海2号\",\"shippingOwner\":\"u100\",\"ownRelation\":\"2\",\"shippingId\":\"s2\",\"applyState\":\"0\",\"examineType\":\"2\"}"));
        Activity list = open(new Intent(app, ShipApplyListActivity.class));
        assertTrue(requests.toString(), waitFor(() -> showsText(list.getWindow().getDecorView(), "江海2号")));
        RecyclerView rv = findRecycler(list.getWindow().getDecorView());
        // The row's deal action opens the application detail.
        rv.getChildAt(0).findViewById(R.id.tvDeal).performClick();
        Activity detail = openNext(ShipApplyDetailActivity.class);
        // The detail must show the applicant from the row.
        assertTrue(showsText(detail.getWindow().getDecorView(), "李四"));
        return detail;
    }

    /** Answers the photo picker the screen opened with a small JPEG. */
    private static void pickPhoto(Activity screen) throws Exception {
        // Request code 1 is the one most picks here are started with.
        pickPhoto(screen, 1);
    }

    /** Answers the photo picker the screen opened under {@code requestCode} with a small JPEG. */
    private static void pickPhoto(Activity screen, int requestCode) throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The media entry uses the temporary file as both path and real path, with a JPEG mime
        // type and a 10 by 10 size.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        media.setWidth(10);
        media.setHeight(10);
        // A one-slot array lets the lambda keep the match it finds.
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        assertTrue("no picker", waitFor(() -> {
            // Started-for-result intents are taken in order. Those with another request code are
            // dropped for good, and the search stops at the first match.
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            if (next != null && next.requestCode == requestCode) picker[0] = next;
            return picker[0] != null;
        }));
        // The picker's result is handed back as RESULT_OK carrying the one media item, packed as
        // PictureSelector packs its results.
        shadowOf(screen).receiveResult(picker[0].intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Presses OK on the confirm dialog showing (the ship list's loading, as its tabs answer, may show after it). */
    private static void confirm() {
        // A one-slot array lets the lambda store the dialog it finds.
        AlertDialog[] ask = {null};
        // Among the alert dialogs that are showing with a visible positive button, reduce keeps
        // the last one in the shown list.
        assertTrue(waitFor(() -> (ask[0] = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()
                && ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).isShown()).reduce((a, b) -> b).orElse(null)) != null));
        ask[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled so the click's effects run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(String pathSuffix) {
        // The lock is needed to stream over the synchronized list.
        synchronized (requests) {
            // Only the path before the first space is matched, so a body that mentions the suffix
            // is not counted.
            return (int) requests.stream().filter(r -> r.split(" ")[0].endsWith(pathSuffix)).count();
        }
    }

    private static String page(String item) {
        // Wraps item text in a one-page list answer. For example, page("a,b") gives two rows and
        // page("") an empty rootArray.
        return "{\"resultCode\":\"0000\",\"nowPage\":1,\"pageSize\":10,\"totalPage\":1,\"totalSize\":1,\"rootArray\":[" + item + "]}";
    }

    private String last(String pathSuffix) {
        synchronized (requests) {
            // The search walks back from the newest request, so the latest match wins.
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).split(" ")[0].endsWith(pathSuffix)) return requests.get(i);
            }
        }
        // With no match the result is "none " plus all requests, so startsWith("none") checks and
        // assertion messages both work.
        return "none " + requests;
    }

    private Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            // The looper is idled so the work posted while the screen opens runs before it is
            // returned.
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    private Activity openNext(Class<? extends Activity> expected) {
        Intent started = nextStarted();
        // The started screen must be the expected one before it is built.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return open(started);
    }

    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        // The wait lasts up to 15 seconds. The assignment inside the lambda keeps the intent that
        // getNextStartedActivity took off the queue.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // On failure, the message lists every request the app made.
        assertNotNull("no screen opened; requests " + requests, started[0]);
        return started[0];
    }

    /** A tap as a user makes it: the screens drop taps closer than half a second to the last one. */
    private static void click(View v) {
        // The main looper's clock is moved on a second first, past the half-second guard, and
        // idled again after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a row, or on a button of a row, inside the list (or on a view inside a dialog's window): it must lie inside. */
    private static void tap(View rv, View view) {
        // The event times come from the Robolectric uptime clock, which click and waitFor move
        // forward.
        long t = SystemClock.uptimeMillis();
        int[] list = new int[2], at = new int[2];
        rv.getLocationOnScreen(list);
        view.getLocationOnScreen(at);
        // The coordinates are relative to the container: the view's screen offset minus the
        // container's, plus 2 px. For example, a view at (0,120) in a list at (0,100) gives
        // (2,22).
        float x = at[0] - list[0] + 2, y = at[1] - list[1] + 2;
        // The view must be shown and the point must fall inside the container, otherwise the touch
        // would not reach the view.
        assertTrue(view + " off " + rv, view.isShown() && x < rv.getWidth() && y < rv.getHeight());
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN at the same point, so the container sees a short tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView findRecycler(View v) {
        // Hidden subtrees are skipped, and a list with no rows is passed over. The search
        // therefore returns the first shown list with rows, depth first.
        if (!v.isShown()) return null;
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The shown text view that reads {@code text}, as a user finds it. */
    private static TextView findText(View v, String text) {
        if (!v.isShown()) return null;
        // contentEquals needs the whole text to match, while showsText accepts a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static boolean showsText(View v, String text) {
        if (!v.isShown()) return false;
        // This is a substring match on any shown text view in the tree.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean waitFor(BooleanSupplier condition) {
        // The default wait is 15 seconds.
        return waitFor(condition, 15000);
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Each pass moves the looper's clock 20 ms and runs whatever falls due, so delayed
            // posts fire too. It then sleeps 20 ms of real time so background threads can post
            // more work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            // The deadline is checked after the condition, so a condition that is true at the
            // deadline still passes.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as not met.
                return false;
            }
        }
    }
}
