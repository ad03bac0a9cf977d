/*
 * Imports a book. Once the storage read permission is granted, it opens the system file picker and
 * copies the picked document into the app's files directory under its display name. It then saves
 * a BookModel pointing at the copy and posts AddBookSuccessEvent(true) on the default EventBus.
 * The activity always finishes once a result comes back, whether or not the copy worked.
 */
package com.belnofen.yan.dnine.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.belnofen.yan.dnine.AppIds;
import com.belnofen.yan.dnine.base.BaseActivity;
import com.belnofen.yan.dnine.entity.BookModel;
import com.belnofen.yan.dnine.entity.event.AddBookSuccessEvent;
import com.belnofen.yan.dnine.f.PermissionUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

import yued.migyan.mweiwen.dnine.R;

/** Copies a picked file into app storage as a book. */
public class InputActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(AppIds.topBar);
        topBar.setTitle("导入书籍");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        PermissionUtils.requestPermissions(this, () -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), 1), Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Falls back to the URI's last path segment when the provider returns no display-name
            // row.
            String name = uri.getLastPathSegment();
            try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) name = c.getString(0);
            }
            // An existing file with the same name is overwritten, because FileOutputStream
            // truncates it.
            File file = new File(getFilesDir(), name);
            try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                BookModel book = new BookModel();
                book.name = name;
                book.path = file.getAbsolutePath();
                // The row is saved and the event posted only after the whole copy succeeded; an
                // IOException skips both and leaves no book record.
                book.save();
                EventBus.getDefault().post(new AddBookSuccessEvent(true));
            } catch (IOException ignored) {
            }
        }
        finish();
    }
}
