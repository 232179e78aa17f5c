/*
 * Hosts an HTTP upload server on port 8080, controlled by a switch, and passes each uploaded file
 * to M3uParser as a local playlist. The server object is built once in onCreate and started and
 * stopped by the switch. It is also stopped in onStop and restarted in onStart if the switch is
 * still on, with the address and state labels updated to match.
 */
package com.oblaro.goiptv.http_screen;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.databinding.FragmentHttpUploadBinding;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.utils.InfoUtils;
import com.oblaro.goiptv.utils.M3uParser;

import java.io.IOException;

public class HttpUploadFragment extends BaseFragment {

    public static final int HTTP_SERVER_PORT = 8080;
    private static final String TAG = "HttpUploadFragment";

    private FragmentHttpUploadBinding binding;
    private HttpServer httpServer;
    private MainActivity mainActivity;

    @Override
    public String getScreenTitle() {
        return getString(R.string.htp_server);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the server in onCreate rather than onCreateView keeps one instance across view
        // recreation, so start and stop act on the same object.
        httpServer = new HttpServer(HTTP_SERVER_PORT) {
            @Override
            public void newFileUploaded(String path) {
                M3uParser.parseLocalPlaylist(getContext(), path);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_http_upload, container, false);
        mainActivity.hideFab();
        binding.tvState.setText(String.format(getString(R.string.http_server_is), getString(R.string.off)));
        binding.switchServerState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    runHttpServer();
                } else {
                    stopHttpServer();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop leaves the switch checked, so a fragment coming back to the foreground resumes
        // serving without user action.
        if (binding.switchServerState.isChecked()) {
            runHttpServer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here frees the port while the screen is not visible.
        stopHttpServer();
    }

    private void runHttpServer() {
        try {
            httpServer.start();
            showServerDetails();
        } catch (IOException e) {
            // A failed start, for example when the port is taken, unchecks the switch, and its
            // listener then runs stopHttpServer to reset the labels.
            binding.switchServerState.setChecked(false);
            mainActivity.showMessage(e.getMessage());
            Log.e(TAG, "runHttpServer: ", e);
        }
    }

    private void stopHttpServer() {
        // stopHttpServer does not touch the switch, which lets onStart tell whether the user left
        // the server on.
        httpServer.stop();
        binding.tvState.setText(String.format(getString(R.string.http_server_is), getString(R.string.off)));
        hideServerDetailsContainer();
    }

    private void showServerDetails() {
        String ipAddress = InfoUtils.getIPAddress(true);
        binding.tvAddress.setText(String.format(getString(R.string.http_settings), ipAddress, HTTP_SERVER_PORT));
        binding.tvAddress.setVisibility(View.VISIBLE);
        binding.tvState.setText(String.format(getString(R.string.http_server_is), getString(R.string.on)));
        // When called from onStart the switch is already checked, so no listener fires and
        // runHttpServer is not re-entered.
        binding.switchServerState.setChecked(true);
    }

    private void hideServerDetailsContainer() {
        binding.tvAddress.setText("");
        binding.tvAddress.setVisibility(View.GONE);
    }
}
