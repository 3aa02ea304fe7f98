/*
 * Shows one message with its title, HTML body, first image and an optional action button. The
 * button leads to a settings screen, a personal-data form or the message's URL. bindMessage picks
 * the button label from the message type and from whether the message lists the currently selected
 * device, and handleAction follows the same type split when it acts. If the message is for another
 * car, a dialog first switches the selected device, and the selection is restored when that car
 * does not report CONNECTED. If the message is not in the holder, the user is sent back to the
 * main screen.
 */
package ru.dranovik.prizrak.screens.messages.fragment;

import nav.fragment.RouterScreen;
import nav.core.AppRouter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import app.main.telematics.TelematicsRepository;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.MessageViewBinding;
import ru.dranovik.prizrak.screens.ChangeAccessCodeScreen;
import ru.dranovik.prizrak.screens.DeviceDetailScreen;
import ru.dranovik.prizrak.screens.DualSimSettingsScreen;
import ru.dranovik.prizrak.screens.MainScreen;
import ru.dranovik.prizrak.screens.NotificationsSettingsScreen;
import ru.dranovik.prizrak.screens.SimPersonalData0Screen;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppControlServiceFragment;
import ru.dranovik.prizrak.screens.main.connection_state.ConnectionState;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class MessageViewFragment extends BaseAppControlServiceFragment {

    AppRouter router;

    MessagesHolder messagesHolder;

    TelematicsRepository session5;

    DevicesConnectionStateHolder connectionStateHolder;

    private MessageViewBinding binding;

    private long getMessageId() {
        long messageId = -1;
        if (getArguments() != null) {
            messageId = getArguments().getLong("ARG_MESSAGE_ID", -1);
        }
        return messageId;
    }

    /**
     * Gives false for a device the repository cannot find locally.
     */
    private boolean hasDualSim(Long deviceId) {
        Device device = session5.findDeviceLocal(deviceId);
        return device != null && device.supportsFunction("DualSim");
    }

    /**
     * Selects the other car first, then reads the connection state. It navigates if selected is
     * true or the state is CONNECTED. Otherwise it selects currentDeviceId again and shows a
     * notice that the other car's settings cannot be opened because it is offline.
     */
    private void switchCar(Long deviceId, boolean selected, RouterScreen screen, Long currentDeviceId, DialogInterface dialog, int id) {
        dialog.dismiss();
        session5.selectDevice(deviceId);
        if (selected || ConnectionState.CONNECTED == connectionStateHolder.getCurrentState()) {
            router.replace(screen);
        } else {
            session5.selectDevice(currentDeviceId);
            showMessage("Переход в настройки другого авто невозможен, т.к. он сейчас не на связи.");
        }
    }

    /**
     * Goes back to the main screen.
     */
    private void navigateHome() {
        router.backTo(new MainScreen());
    }

    /**
     * When the message names no car other than deviceId, an error notice is shown instead of the
     * dialog. For example, with ids [7] and current 7 there is no dialog.
     */
    private void showSwitchCarDialog(Long deviceId, Message message, RouterScreen screen, boolean selected) {
        Long otherDeviceId = findOtherCarId(deviceId, message);
        if (otherDeviceId != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.dialog_reg_title)
                    .setMessage("Для перехода в настройки, необходимо сменить текущий выбранный авто на другой.")
                    .setCancelable(true)
                    .setPositiveButton(R.string.continue_, (dialog, id) -> {
                        switchCar(otherDeviceId, selected, screen, deviceId, dialog, id);
                    })
                    .setNegativeButton(R.string.cancel, (dialog, id) -> {
                        dialog.dismiss();
                    });

            builder.create().show();
        } else {
            showMessage("Ошибка. Автомобиль, для которого предназначено данное сообщение отсутствует.");
        }
    }

    /**
     * Always passes selected as false, so after a switch the app navigates only if the other car
     * reports CONNECTED.
     */
    private void offerCarSwitch(Long deviceId, Message message, RouterScreen screen) {
        showSwitchCarDialog(deviceId, message, screen, false);
    }

    /**
     * Navigates only when the connection state is CONNECTED after selection. The else branch
     * selects the same id again, so the selection ends on deviceId in both branches.
     */
    private void selectCarOrNotify(Long deviceId, RouterScreen screen) {
        session5.selectDevice(deviceId);
        if (ConnectionState.CONNECTED == connectionStateHolder.getCurrentState()) {
            router.replace(screen);
        } else {
            session5.selectDevice(deviceId);
            showMessage("Переход в настройки авто невозможен, т.к. он сейчас не на связи.");
        }
    }

    /**
     * Dual-SIM devices open the dual-SIM settings screen, which takes no device id. Other devices
     * open the detail screen for that id.
     */
    private void openCarSettings(Long deviceId) {
        if (hasDualSim(deviceId)) {
            router.replace(new DualSimSettingsScreen());
        } else {
            router.replace(new DeviceDetailScreen(deviceId));
        }
    }

    public static MessageViewFragment newInstance(long id) {
        Bundle arguments = new Bundle();
        arguments.putLong("ARG_MESSAGE_ID", id);
        MessageViewFragment fragment = new MessageViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns the first id on the message that differs from deviceId, or null. For example, [5]
     * with current 3 gives 5, [5] with current 5 gives null, [3,5,9] with current 3 gives 5, and a
     * null or empty list gives null. With exactly one id, deviceId must not be null, because
     * equals is called on it.
     */
    private Long findOtherCarId(Long deviceId, Message message) {
        if ((message.getDeviceIds() != null && message.getDeviceIds().size() == 1) && !deviceId.equals(message.getDeviceIds().get(0))) {
            return message.getDeviceIds().get(0);
        } else if (message.getDeviceIds() != null && message.getDeviceIds().size() > 1) {
            for (Long otherDevice: message.getDeviceIds()) {
                if (!otherDevice.equals(deviceId)) {
                    return otherDevice;
                }
            }
        }
        return null;
    }

    public void bindMessage() {
        Message message = messagesHolder.getMessage(getMessageId());
        if (message != null) {
            // Opening this view marks the message both shown and read.
            messagesHolder.markShown(message);
            messagesHolder.markRead(message);

            binding.titleText.setText(message.getTitle());
            // The body text is parsed as HTML, so tags in the message are rendered rather than
            // shown literally.
            binding.bodyText.setText(Html.fromHtml(message.getText()));

            Long deviceId = session5.currentDeviceId();
            // The order of checks sets the button. Types 4 and 5 need a current device, type 3
            // shows the button with or without one, then any message with both a URL and a title,
            // then type 6 with a device. For example, type 4 with no current device falls through
            // to the URL check.
            if (deviceId != null && (4 == message.getType() || 5 == message.getType())) {
                // The label tells the user whether pressing the button will also require switching
                // cars.
                if (message.hasDeviceId(deviceId)) {
                    binding.button.setText(R.string.change_settings);
                } else {
                    binding.button.setText(R.string.change_car_and_setup);
                }
                binding.button.setVisibility(View.VISIBLE);
            } else if (3 == message.getType()) {
                binding.button.setText(R.string.change_settings);
                binding.button.setVisibility(View.VISIBLE);
            } else if (message.getTargetUrl() != null && message.getTargetTitle() != null) {
                binding.button.setVisibility(View.VISIBLE);
                binding.button.setText(message.getTargetTitle());
            } else if (deviceId != null && 6 == message.getType()) {
                if (message.hasDeviceId(deviceId)) {
                    binding.button.setText(R.string.enter_personal_data);
                } else {
                    binding.button.setText(R.string.change_car_and_enter);
                }
                binding.button.setVisibility(View.VISIBLE);
            } else {
                binding.button.setVisibility(View.GONE);
            }

            if (message.getImages() != null && !message.getImages().isEmpty()) {
                binding.imageView.setVisibility(View.VISIBLE);
                // Only the first image is loaded. If that entry is null, the view stays visible
                // but nothing is loaded into it.
                String link = message.getImages().get(0);
                if (link != null) {
                    if (link.startsWith("http://")) {
                        link = link.replaceFirst("http://", "https://");
                    }
                    Glide.with(getContext()).load(link).into(binding.imageView);
                }
            } else {
                binding.imageView.setVisibility(View.GONE);
            }
        } else {
            // Posting to the view's queue runs the navigation after onCreateView has returned, not
            // while the view is still being created.
            binding.titleText.post(() -> navigateHome());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_message_view, container, false);
        binding.setFragment(this);

        // Devices go to the holder before bindMessage, which reads the message and the current
        // device.
        messagesHolder.setDevices(session5.devices());
        bindMessage();

        return binding.getRoot();
    }

    /**
     * Unlike bindMessage, this does not check the lookup result, so it expects the message to
     * still be in the holder.
     */
    public void handleAction() {
        Message message = messagesHolder.getMessage(getMessageId());
        Long deviceId = session5.currentDeviceId();
        // The current device's settings open directly. Otherwise the first other device on the
        // message is used: its dual-SIM settings after a car switch, since they serve the selected
        // car, and its device screen without changing the selection.
        if (3 == message.getType()) {
            if (message.hasDeviceId(deviceId)) {
                openCarSettings(deviceId);
            } else {
                Long otherDeviceId = findOtherCarId(deviceId, message);
                if (otherDeviceId != null && hasDualSim(otherDeviceId)) {
                    offerCarSwitch(deviceId, message, new DualSimSettingsScreen());
                } else if (otherDeviceId != null) {
                    openCarSettings(otherDeviceId);
                } else {
                    showMessage("Ошибка. Автомобиль, для которого предназначено данное сообщение отсутствует.");
                }
            }
        } else if (6 == message.getType()) {
            // The form is for the device the message is for: the current one, or the first other.
            Long formDeviceId = message.hasDeviceId(deviceId) ? deviceId : findOtherCarId(deviceId, message);
            SimPersonalData0Screen screen = new SimPersonalData0Screen(formDeviceId != null ? formDeviceId : 0);
            // For the current device the form opens only if that car is connected, and otherwise
            // the switch dialog is offered.
            if (message.hasDeviceId(deviceId)) {
                selectCarOrNotify(deviceId, screen);
            } else {
                offerCarSwitch(deviceId, message, screen);
            }
        } else if (4 == message.getType()) {
            NotificationsSettingsScreen screen = new NotificationsSettingsScreen(1);
            // When the current device is listed, the app navigates only if it is connected;
            // otherwise the switch dialog is offered.
            if (message.hasDeviceId(deviceId)) {
                selectCarOrNotify(deviceId, screen);
            } else {
                offerCarSwitch(deviceId, message, screen);
            }
        } else if (5 == message.getType()) {
            ChangeAccessCodeScreen screen = new ChangeAccessCodeScreen();
            if (message.hasDeviceId(deviceId)) {
                selectCarOrNotify(deviceId, screen);
            } else {
                offerCarSwitch(deviceId, message, screen);
            }
        } else if (message.getTargetUrl() != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getTargetUrl())));
        }
    }

}
