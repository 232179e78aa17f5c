/*
 * Runs an embedded FTP server, controlled by an on/off switch, through which playlists can be
 * uploaded into the app's directory. Turning the switch on checks connectivity and storage
 * permissions, registers a connectivity receiver, builds the server once and starts it. Alongside
 * the server it starts a FileObserver that parses each newly created file as an M3U playlist.
 * Turning the switch off, a failed start or destroying the fragment stops the server and observer
 * and resets the UI. If the device IP changes while the server runs, an info dialog appears, and
 * dismissing it restarts the server so the shown address is current.
 */
package com.oblaro.goiptv.ftp_screen;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.oblaro.goiptv.R;
import com.oblaro.goiptv.base.BaseFragment;
import com.oblaro.goiptv.databinding.FragmentFtpUploadBinding;
import com.oblaro.goiptv.dialogs.InfoDialog;
import com.oblaro.goiptv.main_screen.MainActivity;
import com.oblaro.goiptv.utils.FileSystemUtils;
import com.oblaro.goiptv.utils.FtpServer;
import com.oblaro.goiptv.utils.InfoUtils;
import com.oblaro.goiptv.utils.M3uParser;

import org.apache.ftpserver.ftplet.FtpException;

public class FtpUploadFragment extends BaseFragment implements InfoDialog.OnDismissListener {

    public static final String DEFAULT_FTP_LOGIN = "admin";
    public static final String DEFAULT_FTP_PASSWORD = "admin";

    private FragmentFtpUploadBinding binding;
    private MainActivity mainActivity;
    /**
     * Address shown to the user at start; the receiver compares it with the current one to detect
     * a network change.
     */
    private String currentIpAddress;
    private InfoDialog infoDialog;
    private FtpServer ftpServer;
    private FileObserver fileObserver;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The visibility check keeps repeated connectivity broadcasts from stacking the
            // dialog.
            if (!currentIpAddress.equalsIgnoreCase(InfoUtils.getIPAddress(true)) && !infoDialog.isVisible()) {
                infoDialog.show(getFragmentManager(), "");
            }
        }
    };

    @Override
    public String getScreenTitle() {
        return getString(R.string.ftp_server);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ftp_upload, container, false);
        createFileObserver();
        mainActivity.hideFab();
        binding.tvState.setText(String.format(getString(R.string.ftp_server_is), getString(R.string.off)));
        binding.switchServerState.setChecked(false);
        binding.switchServerState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    startFtpServer();
                } else {
                    stopFtpServer();
                }
            }
        });
        // The dialog is created once per view and reused for every IP change; this fragment
        // listens for its dismissal to restart the server.
        infoDialog = InfoDialog.newInstance(getString(R.string.ftp_server_will_be_restarted));
        infoDialog.setOnDismissListener(this);
        return binding.getRoot();
    }

    /**
     * Continues the start sequence after the storage permission request; only the first result,
     * the read permission in the requested order, is checked.
     */
    public void onPermissionRequestResult(@NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            registerReceivers();
            createFtpServer();
        } else {
            Toast.makeText(getContext(), R.string.unable_to_start_ftp, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The server is stopped before it is destroyed; both calls do nothing to the server if it
        // was never built.
        stopFtpServer();
        destroyFtpServer();
    }

    private void startFtpServer() {
        if (InfoUtils.isConnected(getContext())) {
            checkPermissionsAndRunFtpServer();
        } else {
            mainActivity.showMessage(getString(R.string.check_conection));
            // Resets the switch so it does not stay on while no server runs.
            stopFtpServer();
        }
    }

    private void createFtpServer() {
        // The server is built once and kept, so later starts reuse the same login, port 2221 and
        // home directory.
        if (ftpServer == null) {
            ftpServer = new FtpServer.Builder()
                    .login(DEFAULT_FTP_LOGIN)
                    .password(DEFAULT_FTP_PASSWORD)
                    .portNumber(2221)
                    .homeDirectory(FileSystemUtils.getApplicationPath(getContext()))
                    .build();
        }
        try {
            ftpServer.start();
            fileObserver.startWatching();
            showServerDetails();
        } catch (FtpException e) {
            // Unchecking the switch fires its listener, which runs stopFtpServer and undoes the
            // receiver registration made before this call.
            binding.switchServerState.setChecked(false);
            mainActivity.showMessage(e.getMessage());
            Log.e("ContentValues", "createFtpServer: ", e);
        }
    }

    private void stopFtpServer() {
        // This can run twice in a row, because setChecked(false) below re-enters through the
        // switch listener when the switch was on; the catch in unregisterReceivers absorbs the
        // second unregistration.
        unregisterReceivers();
        if (ftpServer != null) {
            ftpServer.stop();
        }
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        binding.tvState.setText(String.format(getString(R.string.ftp_server_is), getString(R.string.off)));
        binding.switchServerState.setChecked(false);
        hideServerDetailsContainer();
    }

    private void destroyFtpServer() {
        if (ftpServer != null) {
            ftpServer.destroy();
        }
    }

    private void checkPermissionsAndRunFtpServer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int permissionCheckReadStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheckWriteStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheckReadStorage == PackageManager.PERMISSION_GRANTED && permissionCheckWriteStorage == PackageManager.PERMISSION_GRANTED) {
                registerReceivers();
                createFtpServer();
            } else {
                ActivityCompat.requestPermissions(mainActivity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MainActivity.READ_WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }
        }
    }

    private void createFileObserver() {
        // The observer watches the same directory the FTP server uses as its home, so each upload
        // lands where it is watched.
        fileObserver = new FileObserver(FileSystemUtils.getApplicationPath(getContext())) {
            @Override
            public void onEvent(int event, String path) {
                // The event path is relative to the watched directory, so it is joined to the
                // application path before parsing; other events, such as writes or deletes, are
                // ignored.
                if (event == FileObserver.CREATE) {
                    M3uParser.parseLocalPlaylist(getContext(), FileSystemUtils.getApplicationPath(
                            getContext()) + "/" + path);
                }
            }
        };
    }

    private void showServerDetails() {
        currentIpAddress = InfoUtils.getIPAddress(true);
        binding.tvAddress.setText(String.format(getString(R.string.ftp_setting), ftpServer.getLogin(), ftpServer.getPassword(), currentIpAddress, ftpServer.getPortNumber()));
        binding.tvAddress.setVisibility(View.VISIBLE);
        binding.tvState.setText(String.format(getString(R.string.ftp_server_is), getString(R.string.on)));
        // Checking the switch when it is already on fires no listener, so this does not re-enter
        // startFtpServer.
        binding.switchServerState.setChecked(true);
    }

    private void hideServerDetailsContainer() {
        binding.tvAddress.setText("");
        binding.tvAddress.setVisibility(View.GONE);
    }

    private void registerReceivers() {
        getContext().registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void unregisterReceivers() {
        if (broadcastReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which happens when stop runs before any start or twice in a row.
                getContext().unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException ex) {
                Log.d("ContentValues", "unregisterReceivers: receiver already destroyed");
            }
        }
    }

    @Override
    public void onInfoDialogDismiss() {
        stopFtpServer();
        // Turning the switch back on after the stop triggers startFtpServer, which re-registers
        // the receiver and records the new address.
        binding.switchServerState.setChecked(true);
    }
}
