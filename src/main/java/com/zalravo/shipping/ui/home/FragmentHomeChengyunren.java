/*
 * Drives the carrier home page: it wires four fixed feature buttons and two status image buttons,
 * and sets what the status buttons show and open from the signed-in user's role and from order
 * counts delivered over EventBus. The user is read once in onCreate, where the fragment also
 * registers on the default EventBus; onDestroy unregisters it. onActivityCreated looks up the
 * buttons and sets their first state. For carrier, driver and ship-carrier roles it calls
 * updateCYSSJHomeSatate on the hosting BaseActivity. onEventMainThread then rewrites the two
 * status buttons' badges, images and click targets on each CYR_SJStateUpdateEvent.
 */
package com.zalravo.shipping.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.jauker.widget.BadgeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zalravo.shipping.Activity.MyZhiYunBao.MyZhiYunBaoListActivity;
import com.zalravo.shipping.Activity.NeedChengYun.NeedChengYunListActivity;
import com.zalravo.shipping.AppContext;
import com.zalravo.shipping.BaseActivity;
import com.zalravo.shipping.Model.User;
import com.zalravo.shipping.R;
import com.zalravo.shipping.common.UIHelper;
import com.zalravo.shipping.eventbus.ZczyEvent;
import com.zalravo.shipping.njsteel.cys.CysUCMyYunListActivity;
import com.zalravo.shipping.njsteel.cys.CysYundanDetailActivity;
import com.zalravo.shipping.njsteel.cys.CysYundanListActivity;
import com.zalravo.shipping.njsteel.cys.CysYundanShouDetailActivity;
import com.zalravo.shipping.njsteel.cys.CysYundanShouhuoListActivity;
import com.zalravo.shipping.njsteel.cys.UICysSomeDialog;

import de.greenrobot.event.EventBus;

/**
 * Serves as the click listener for the four feature buttons through one onClick. The two status
 * buttons get their own anonymous listeners instead, and those are replaced each time their state
 * is rewritten.
 */
public class FragmentHomeChengyunren extends Fragment implements View.OnClickListener {

	private static final String TAG = "FragmentHomeChengyunren";
	/**
	 * Feature buttons whose clicks are all routed to onClick and told apart by view id.
	 */
	private ImageButton home_cyr_button_woyaochengyun, home_cyr_button_wodekongche, home_cyr_button_yuyuehuoyuan,
			home_cyr_button_myzhiyunbao;

	/**
	 * Status buttons whose image and click target depend on the user's role and, for some roles,
	 * on the latest order counts.
	 */
	private ImageButton home_cyr_left_imagebutton, home_cyr_right_imagebutton;

	/**
	 * Snapshot taken in onCreate and never refreshed here; onClick and the role checks in
	 * onActivityCreated dereference it without a null check.
	 */
	private User currentUser;
	/**
	 * Null means no badge is attached to the current status buttons yet; onEventMainThread creates
	 * them on demand.
	 */
	private BadgeView badgeHomeCyrLeft, badgeHomeCyrRight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout root's params are not resolved against the
		// container; the returned view is attached by the fragment framework rather than here.
		View view = inflater.inflate(R.layout.fragment_home_chengyunren, null);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before onActivityCreated and any click, since both read the user's role from
		// this field.
		currentUser = UIHelper.getUser("user", getActivity());
		// Paired with the unregister in onDestroy. EventBus finds onEventMainThread by its name
		// and invokes it on the main thread.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After this call no further state events reach this fragment.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only becoming visible changes anything; being hidden leaves the shared value as it was.
		if (isVisibleToUser) {
			// Writes 1 into the static IndexFragment.code, which any code reading that field will
			// see.
			IndexFragment.code = 1;
		}
	}

	DisplayImageOptions options;

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Image options with placeholder drawables for loading, empty URI and failure, memory and
		// disk caching, EXIF orientation handling, and RGB_565 decoding at 2 bytes per pixel
		// instead of 4.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		// Looked up through the activity, which works because the view from onCreateView is
		// attached by the time onActivityCreated runs; the cast fails if the id belongs to a view
		// that is not an ImageButton.
		home_cyr_button_woyaochengyun = (ImageButton) getActivity().findViewById(R.id.home_cyr_button_woyaochengyun);
		home_cyr_button_woyaochengyun.setOnClickListener(this);

		home_cyr_button_wodekongche = (ImageButton) getActivity().findViewById(R.id.home_cyr_button_wodekongche);
		home_cyr_button_wodekongche.setOnClickListener(this);

		home_cyr_button_yuyuehuoyuan = (ImageButton) getActivity().findViewById(R.id.home_cyr_button_yuyuehuoyuan);
		home_cyr_button_yuyuehuoyuan.setOnClickListener(this);
		home_cyr_button_myzhiyunbao = (ImageButton) getActivity().findViewById(R.id.home_cyr_button_myzhiyunbao);
		home_cyr_button_myzhiyunbao.setOnClickListener(this);
		home_cyr_left_imagebutton = (ImageButton) getActivity().findViewById(R.id.home_cyr_left_imagebutton);
		home_cyr_right_imagebutton = (ImageButton) getActivity().findViewById(R.id.home_cyr_right_imagebutton);
		// Cleared so that, after the view is recreated, the next event builds badges on the new
		// buttons instead of reusing badges aimed at the old ones.
		badgeHomeCyrLeft = null;
		badgeHomeCyrRight = null;

		// Senior CYS is tested first, so a user who also matches a later role still gets this
		// layout.
		if (currentUser.isSeniorCYS()) {
			home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_cys_ztgz);
			home_cyr_right_imagebutton.setImageResource(R.drawable.home_imagebutton_cys_wdyd);

			// Both status buttons open the same list activity for this role.
			home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					UIHelper.goNextActivity(getActivity(), CysUCMyYunListActivity.class);
				}
			});

			home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					UIHelper.goNextActivity(getActivity(), CysUCMyYunListActivity.class);
				}
			});

		} else if (currentUser.isSeniorCarrier() || currentUser.isDriver()) {

			((BaseActivity) getActivity()).updateCYSSJHomeSatate();

		} else if (currentUser.isSeniorShipCompanyCarrier() || currentUser.isSeniorShipPersonCarrier()) {

			((BaseActivity) getActivity()).updateCYSSJHomeSatate();

		} else {
			// Users matching none of the roles above get fixed images. Tapping either button shows
			// the alert dialog and then the not-published toast.
			home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b2c1);
			home_cyr_right_imagebutton.setImageResource(R.drawable.home_imagebutton_shqr_b1c3);
			home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					UIHelper.showAlertDialog(getActivity());
					UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
				}
			});
			home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					UIHelper.showAlertDialog(getActivity());
					UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
				}
			});
		}

	}

	/**
	 * click event
	 */
	@Override
	public void onClick(View v) {
		// Ids not listed fall out of the switch, so the click has no effect.
		switch (v.getId()) {

		case R.id.home_cyr_button_woyaochengyun: {

			// Senior CYS is the only role kept off the list; every other role, including users
			// matching no role, opens NeedChengYunListActivity.
			if (currentUser.isSeniorCarrier()) {
				UIHelper.goNextActivity(getActivity(), NeedChengYunListActivity.class);
			} else if (currentUser.isSeniorShipper()) {

				UIHelper.goNextActivity(getActivity(), NeedChengYunListActivity.class);

			} else if (currentUser.isSeniorCYS()) {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isDriver()) {
				UIHelper.goNextActivity(getActivity(), NeedChengYunListActivity.class);
			} else {
				UIHelper.goNextActivity(getActivity(), NeedChengYunListActivity.class);
			}
			break;
		}
		case R.id.home_cyr_button_wodekongche: {

			// Every branch shows the same toast, so the role does not change the result of this
			// button.
			if (currentUser.isSeniorCarrier()) {

				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isSeniorShipper()) {

				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isSeniorCYS()) {

				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isDriver()) {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);

			} else {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			}
			break;
		}
		case R.id.home_cyr_button_yuyuehuoyuan: {

			// As with the previous button, every role gets the same not-published toast.
			if (currentUser.isSeniorCarrier()) {

				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isSeniorShipper()) {

				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isSeniorCYS()) {

				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isDriver()) {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);

			} else {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			}
			break;
		}
		case R.id.home_cyr_button_myzhiyunbao: {

			// Only senior carriers open the list; every other role, including ship carriers and
			// users matching no role, sees the toast.
			if (currentUser.isSeniorCarrier()) {
				UIHelper.goNextActivity(getActivity(), MyZhiYunBaoListActivity.class);
			} else if (currentUser.isSeniorShipper()) {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isSeniorCYS()) {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isDriver()) {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else if (currentUser.isSeniorShipPersonCarrier() || currentUser.isSeniorShipCompanyCarrier()) {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			} else {
				UIHelper.ToastMessageShort(getActivity(), R.string.function_un_publish);
			}
			break;
		}

		}
	}

	/**
	 * Applies a state update to the two status buttons, running on the main thread because the
	 * method name ends in MainThread.
	 */
	public void onEventMainThread(ZczyEvent.CYR_SJStateUpdateEvent stateUpdateEvent) {
		// Badges are created on the first event after the buttons are looked up and reused after
		// that, so later events only change their counts.
		if (badgeHomeCyrLeft == null) {
			badgeHomeCyrLeft = new BadgeView(getActivity());
			badgeHomeCyrLeft.setBackgroundResource(R.drawable.badge_bg_noborder);
			badgeHomeCyrLeft.setTargetView(home_cyr_left_imagebutton);
			badgeHomeCyrLeft.setBadgeGravity(Gravity.LEFT | Gravity.TOP);
			// Both badges sit at the top-left corner of their button and are offset by the same
			// margins.
			badgeHomeCyrLeft.setBadgeMargin(30, 20, 0, 0);
		}
		if (badgeHomeCyrRight == null) {
			badgeHomeCyrRight = new BadgeView(getActivity());
			badgeHomeCyrRight.setBackgroundResource(R.drawable.badge_bg_noborder);
			badgeHomeCyrRight.setTargetView(home_cyr_right_imagebutton);
			badgeHomeCyrRight.setBadgeGravity(Gravity.LEFT | Gravity.TOP);
			badgeHomeCyrRight.setBadgeMargin(30, 20, 0, 0);
		}

		// sendCount drives both the left badge and the branch choice. receiveCount only drives the
		// branch choice.
		int sendCount = stateUpdateEvent.getmCYR_SJStateBean().getSendCount();

		int receiveCount = stateUpdateEvent.getmCYR_SJStateBean().getReceiveCount();
		badgeHomeCyrLeft.setBadgeCount(sendCount);
		// The right badge shows getReceiveCountKexiehuo rather than receiveCount, so its number
		// can differ from the count that picks the branch below.
		badgeHomeCyrRight.setBadgeCount(stateUpdateEvent.getmCYR_SJStateBean().getReceiveCountKexiehuo());

		// This branch tests a freshly fetched user, while the else-if below tests currentUser from
		// onCreate. For users matching neither, only the badges change.
		User user = AppContext.getInstance().getUser(true);
		if (user.isSeniorCarrier() || user.isDriver()) {
			// Chooses one of nine cases, with each count being 0, 1 or more than 1; a negative
			// count matches none and leaves the buttons as they were. For example, sendCount 2 and
			// receiveCount 1 makes the left button open CysYundanListActivity and the right one
			// open the receipt detail for the first receive order.
			if (sendCount == 0 && receiveCount == 0) {

				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_a);
				home_cyr_right_imagebutton.setImageResource(R.drawable.home_imagebutton_shqr_a);
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// When both counts are 0, both buttons show the guide dialog; the cast
						// requires the host activity to be a BaseActivity.
						UICysSomeDialog.showGuidZhaipaiDialog((BaseActivity) getActivity());

					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						UICysSomeDialog.showGuidZhaipaiDialog((BaseActivity) getActivity());

					}
				});
			} else if (sendCount == 0 && receiveCount == 1) {
				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b1c2);
				// Whenever receiveCount is at least 1, the event supplies the right button's
				// image.
				home_cyr_right_imagebutton.setImageResource(stateUpdateEvent.getShouhuoImageResource());
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// With no send orders, the left button only shows a toast saying there is
						// no shipping order to confirm.
						UIHelper.ToastMessageShort(getActivity(), "您没有需要确认的发货订单");

					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						Intent intent = new Intent(getActivity(), CysYundanShouDetailActivity.class);
						// The order id is read from the captured event when the button is clicked
						// and passed as the string extra "orderId".
						intent.putExtra("orderId", String.valueOf(stateUpdateEvent.getFirstReciveOrderId()));
						getActivity().startActivity(intent);
					}
				});
			} else if (sendCount == 0 && receiveCount > 1) {

				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b1c2);
				home_cyr_right_imagebutton.setImageResource(stateUpdateEvent.getShouhuoImageResource());
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						UIHelper.ToastMessageShort(getActivity(), "您没有需要确认的发货订单");

					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// With more than one receive order, the right button opens the receipt
						// list instead of a single detail.
						UIHelper.goNextActivity(getActivity(), CysYundanShouhuoListActivity.class);

					}
				});
			} else if (sendCount == 1 && receiveCount == 0) {
				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b2c1);
				// With nothing to receive, the right button gets a fixed image and an empty
				// listener, which replaces any earlier target.
				home_cyr_right_imagebutton.setImageResource(R.drawable.home_imagebutton_shqr_b2c1);
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getActivity(), CysYundanDetailActivity.class);
						// Exactly one send order, so the left button opens its detail page
						// directly.
						intent.putExtra("orderId", String.valueOf(stateUpdateEvent.getFirstSendOrderId()));
						getActivity().startActivity(intent);
					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
					}
				});
			} else if (sendCount == 1 && receiveCount == 1) {
				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b2c1);
				home_cyr_right_imagebutton.setImageResource(stateUpdateEvent.getShouhuoImageResource());
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getActivity(), CysYundanDetailActivity.class);
						intent.putExtra("orderId", String.valueOf(stateUpdateEvent.getFirstSendOrderId()));
						getActivity().startActivity(intent);
					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getActivity(), CysYundanShouDetailActivity.class);
						intent.putExtra("orderId", String.valueOf(stateUpdateEvent.getFirstReciveOrderId()));
						getActivity().startActivity(intent);
					}
				});
			} else if (sendCount == 1 && receiveCount > 1) {
				// Same left target as the 1/1 case; only the right side switches to the list
				// because more than one order is waiting.
				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b2c1);
				home_cyr_right_imagebutton.setImageResource(stateUpdateEvent.getShouhuoImageResource());
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getActivity(), CysYundanDetailActivity.class);
						intent.putExtra("orderId", String.valueOf(stateUpdateEvent.getFirstSendOrderId()));
						getActivity().startActivity(intent);
					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						UIHelper.goNextActivity(getActivity(), CysYundanShouhuoListActivity.class);
					}
				});
			} else if (sendCount > 1 && receiveCount == 0) {

				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b2c1);
				home_cyr_right_imagebutton.setImageResource(R.drawable.home_imagebutton_shqr_b2c1);
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// More than one send order, so the left button opens the full send list.
						UIHelper.goNextActivity(getActivity(), CysYundanListActivity.class);
					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
					}
				});
			} else if (sendCount > 1 && receiveCount == 1) {
				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b2c1);
				home_cyr_right_imagebutton.setImageResource(stateUpdateEvent.getShouhuoImageResource());
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						UIHelper.goNextActivity(getActivity(), CysYundanListActivity.class);
					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getActivity(), CysYundanShouDetailActivity.class);
						intent.putExtra("orderId", String.valueOf(stateUpdateEvent.getFirstReciveOrderId()));
						getActivity().startActivity(intent);
					}
				});
			} else if (sendCount > 1 && receiveCount > 1) {
				// Both counts above 1, so each button opens its list activity rather than a detail
				// page.
				home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_b2c1);
				home_cyr_right_imagebutton.setImageResource(stateUpdateEvent.getShouhuoImageResource());
				home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						UIHelper.goNextActivity(getActivity(), CysYundanListActivity.class);
					}
				});

				home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						UIHelper.goNextActivity(getActivity(), CysYundanShouhuoListActivity.class);
					}
				});
			}

		} else if (currentUser.isSeniorShipCompanyCarrier() || currentUser.isSeniorShipPersonCarrier()) {

			// Ship carriers get the guide images and the guide dialog whatever the counts are;
			// only their badges reflect the event.
			home_cyr_left_imagebutton.setImageResource(R.drawable.home_imagebutton_fhqr_a);
			home_cyr_right_imagebutton.setImageResource(R.drawable.home_imagebutton_shqr_a);
			home_cyr_left_imagebutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					UICysSomeDialog.showGuidZhaipaiDialog((BaseActivity) getActivity());

				}
			});

			home_cyr_right_imagebutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					UICysSomeDialog.showGuidZhaipaiDialog((BaseActivity) getActivity());

				}
			});

		}

	}

}
