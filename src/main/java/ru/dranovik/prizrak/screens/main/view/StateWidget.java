/*
 * Shows the OBD state of a device through a data-binding layout backed by a DeviceStateViewModel,
 * with an error list whose items start a web search. updateState pushes each new DeviceState into
 * the view model and replaces the error adapter only when the error list has changed. Binding and
 * view model are created in the constructor, so calls are valid as soon as the widget exists.
 */
package ru.dranovik.prizrak.screens.main.view;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.net.URLEncoder;
import java.util.List;

import ru.dranovik.prizrak.binding.ObdWidgetBinding;
import ru.dranovik.prizrak.screens.errors.ErrorListAdapter;
import ru.dranovik.prizrak.screens.errors.ItemSelectListener;
import ru.dranovik.prizrak.screens.odbii.model.DeviceStateViewModel;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class StateWidget extends LinearLayout {

	private ObdWidgetBinding binding;
	private DeviceStateViewModel viewModel;

	private ItemSelectListener searchListener = //если по элементу ошибки нажали, запускаем поиск
			  this::searchOnGoogle;

	public StateWidget(Context context) {
		this(context, null);
	}

	public StateWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		//Инфлейтим вью
		binding = ObdWidgetBinding.inflate(LayoutInflater.from(context), this, true);
		viewModel = new DeviceStateViewModel();
		binding.setViewModel(viewModel);

	}

	/**
	 * Appends " OBD" to the error text and URL-encodes it, so "P0300" becomes q=P0300+OBD. Any
	 * failure, such as no app able to open the link, is only logged.
	 */
	private void searchOnGoogle(String query) {
		try {
			String url = "https://www.google.com/search?q=" + URLEncoder.encode(query + " OBD", "utf-8");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			getContext().startActivity(intent);
		} catch (Exception ex) {
			Timber.e(ex);
		}
	}


	/**
	 * A response without a device state is ignored entirely, leaving the previous view model
	 * values and errors on screen.
	 */
	public void updateState(GetStateResponse state) {

		DeviceState deviceState = state.getDeviceState();

		if (deviceState == null) {
			return;
		}

		//Обновляем статус ОВД
		viewModel.applyState(deviceState);

		if (deviceState.getObdiiErrors() != null) {
			// Если такой адаптер уже есть, и в нём такой же список
			ErrorListAdapter adapter = (ErrorListAdapter) binding.recyclerView.getAdapter();
			if (adapter != null) {
				// Comparing with equals avoids rebuilding the list, and losing its scroll
				// position, when repeated polls return the same errors.
				if (!adapter.getItems().equals(deviceState.getObdiiErrors())) {
					setErrorsToAdapter(deviceState.getObdiiErrors());
				}
			} else {
				setErrorsToAdapter(deviceState.getObdiiErrors());
			}
		}
	}

	public void setErrorsToAdapter(List<String> errors) {

		ErrorListAdapter adapter = new ErrorListAdapter(searchListener, errors);

		binding.recyclerView.setAdapter(adapter);
	}


	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);

		binding.recyclerView.setOnClickListener(l);
		binding.button.setOnClickListener(l);
	}


}
