/*
 * Shows search results as doctor cards with a photo, name, ID, speciality and online fee. Each
 * card shows either an add button or a marker saying the doctor is already in the care team. The
 * four-argument updateDoc replaces the doctor list and merges the fee, business-hour and tagged
 * maps, all keyed by hcp id. The two-argument updateDoc marks a single doctor as tagged after it
 * is added. onBindViewHolder looks up each row's fee and tag state by hcp id, loads them into a
 * ViewHolder through chained setters, then calls bind, which wires clicks back to the
 * OnDocListener given at construction.
 */
package com.mimefen.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.R;
import com.mimefen.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.ViewHolder> {
	/**
	 * The row order comes from this list, while the maps below are looked up by hcp id, not by
	 * position.
	 */
	private ArrayList<HcpProfile> hcpProfileList = new ArrayList<>();
	private Map<Integer, HcpFee> feeMap = new HashMap<>();
	private Map<Integer, BusinessHour> businessHourMap = new HashMap<>();
	private Map<Integer, Boolean> isTagged = new HashMap<>();
	private OnDocListener onDocListener;
	private static final String ONLINE_TEXT = "Online Fee: Rs. %s";

	/**
	 * onDocAdd fires from the add button of an untagged row, and onDocSelected fires from a tap
	 * anywhere on a row.
	 */
	interface OnDocListener {
		void onDocAdd(HcpProfile hcpProfile, int position);

		void onDocSelected(int hcpId, int position);

	}

	public DocListAdapter(OnDocListener onDocListener) {
		this.onDocListener = onDocListener;

	}

	public void updateDoc(List<HcpProfile> hcpProfileList,
	                          Map<Integer, HcpFee> feeMap,
	                          Map<Integer, BusinessHour> businessHourMap,
	                          Map<Integer, Boolean> isTagged) {

		// The list is replaced, but the maps are only merged with putAll. Entries for doctors from
		// earlier results stay, and a new entry overwrites an old one with the same id.
		if (!this.hcpProfileList.isEmpty())
			this.hcpProfileList.clear();

		this.hcpProfileList.addAll(hcpProfileList);

		this.feeMap.putAll(feeMap);
		this.businessHourMap.putAll(businessHourMap);
		this.isTagged.putAll(isTagged);

		notifyDataSetChanged();

	}

	/**
	 * Only the tag map changes, so position must be the row currently showing hcpId, or a
	 * different row is redrawn.
	 */
	public void updateDoc(int hcpId, int position) {
		isTagged.put(hcpId, true);

		notifyItemChanged(position);

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.doc_list_item, viewGroup, false);

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		HcpProfile hcpProfile = hcpProfileList.get(position);

		// Every setter must run before bind, since bind reads all the fields they set. Holders are
		// reused across rows, so each bind overwrites the previous row's values.
		viewHolder.setHcpProfile(hcpProfile)
				.setFee(feeMap.get(hcpProfile.getHcpId()))
				.setTagged(isTagged.get(hcpProfile.getHcpId()))
				.setPosition(position)
				.injectListener(onDocListener)
				.bind();

	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getItemCount() {
		return hcpProfileList.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		private HcpProfile hcpProfile;
		private HcpFee hcpFee;
		private int position;
		private OnDocListener onDocListener;
		private boolean isTagged = false;

		final View mView;
		final CircleImageView profileImageView;
		final TextView nameTv;
		final TextView hcpTv;
		final TextView specialityTv;
		final TextView consultationFeeTv;
		final LinearLayout favImageView;
		final LinearLayout addDocImageView;

		ViewHolder(View view) {
			super(view);

			mView = view;
			profileImageView = view.findViewById(R.id.profile_imageview);
			nameTv = view.findViewById(R.id.drNameTv);
			hcpTv = view.findViewById(R.id.hcpTv);
			specialityTv = view.findViewById(R.id.specialityTv);
			consultationFeeTv = view.findViewById(R.id.consultationFeeTv);
			favImageView = view.findViewById(R.id.fabDocLinear);
			addDocImageView = view.findViewById(R.id.addDocLinear);
		}

		ViewHolder setHcpProfile(HcpProfile hcpProfile) {
			this.hcpProfile = hcpProfile;

			return this;
		}

		ViewHolder setFee(HcpFee hcpFee) {
			this.hcpFee = hcpFee;

			return this;
		}

		ViewHolder setPosition(int position) {
			this.position = position;

			return this;
		}

		ViewHolder setTagged(boolean isTagged) {
			this.isTagged = isTagged;

			return  this;
		}

		ViewHolder injectListener(OnDocListener onDocListener) {
			this.onDocListener = onDocListener;

			return this;
		}

		/**
		 * Each bind sets the visibility of both buttons again, so a recycled holder never shows
		 * the previous row's add or tagged state.
		 */
		void bind() {

			Glide.with(itemView.getContext())
						.load(hcpProfile.getServingUrl())
						.apply(((RequestOptions)new RequestOptions().override(220, 220)).placeholder(R.drawable.ic_doctor_placeholder_green))
						.into(profileImageView);

			String name = Utils.drProperTitle(hcpProfile.getTitle())
					+ " "
					+ Utils.removeDrFormName(hcpProfile.getFirstName() + " " + hcpProfile.getLastName());

			nameTv.setText(name);
			specialityTv.setText(hcpProfile.getSpeciality());

			hcpTv.setText(String.format("WayuMD ID: %d", hcpProfile.getHcpId()));

			mView.setOnClickListener(view -> {
				if (null != onDocListener)
					onDocListener.onDocSelected(hcpProfile.getHcpId(), position);

			});

			// A tagged doctor shows the marker, which opens an information dialog instead of
			// adding the doctor again.
			if (isTagged) {
				favImageView.setVisibility(View.VISIBLE);
				addDocImageView.setVisibility(View.GONE);

				favImageView.setOnClickListener(view ->  {
					docExistDialog(mView.getContext(), hcpProfile, position);

				});

			} else {
				favImageView.setVisibility(View.GONE);
				addDocImageView.setVisibility(View.VISIBLE);

				addDocImageView.setOnClickListener(view -> {
					if (onDocListener != null)
						onDocListener.onDocAdd(hcpProfile, position);

				});

			}

			// Doctors without online consultation show a fixed string, and the others show their
			// fee from feeMap, or NA when no fee was supplied for that id.
			if (!hcpProfile.getOnLineConsult()) {
				consultationFeeTv.setText(mView.getContext().getResources().getString(R.string.no_online_consult_fee));
			} else {
				if (hcpFee != null) {
					// For example, a consultFee of 500 renders as "Online Fee: Rs. 500".
					String fee = String.format(ONLINE_TEXT, String.valueOf(hcpFee.getConsultFee()));

					consultationFeeTv.setText(fee);

				} else {
					consultationFeeTv.setText("NA");

				}
			}


		}

	}


	/**
	 * Fills the add_care_doc_exist_msg format with the titled full name and the speciality as its
	 * two arguments, and the OK button only dismisses the dialog.
	 */
	private static void docExistDialog(Context mContext, HcpProfile hcpProfile, int position) {
		String title = Utils.drProperTitle(hcpProfile.getTitle());
		String name = Utils.removeDrFormName(hcpProfile.getFirstName() + " " + hcpProfile.getLastName());
		String message =  String.format(mContext.getString(R.string.add_care_doc_exist_msg), title +" "+ name, hcpProfile.getSpeciality());

		new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.add_care_doc_exist_title))
				.setMessage(message)
				.setPositiveButton("OK", (dialogInterface, i) -> {
							dialogInterface.dismiss();
						}
				).show();
	}



}
