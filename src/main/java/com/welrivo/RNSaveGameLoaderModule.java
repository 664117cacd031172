package com.welrivo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.facebook.common.file.FileUtils;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RNSaveGameLoaderModule extends ReactContextBaseJavaModule implements ActivityEventListener {
  /**
   * Request code that lets onActivityResult tell the folder picker's result apart from other
   * activity results.
   */
  private static final int REQUEST_LAUNCH_DIRECTORY_CHOOSER = 81;
  /**
   * Document id under the external storage provider; getDirectory uses it as the picker's starting
   * folder on API 26 and newer.
   */
  private static final String EXPECTED_SAVE_PATH = "primary:Android/data/";

  /**
   * Promise of the latest getDirectory call; a second call before the picker returns replaces it,
   * so only the newer caller is settled.
   */
  private Promise mPromise;

  /**
   * Unbounded queue: with it the pool never grows past its five core threads, and extra tasks wait
   * here instead.
   */
  private static final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
  /**
   * Five core threads, maximum ten, five-second keep-alive for threads above the core; static, so
   * all module instances share it.
   */
  private static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(5,10,5000, TimeUnit.MILLISECONDS, taskQueue);

  private static final String REACT_CLASS = "RNSaveGameLoader";

  public RNSaveGameLoaderModule(ReactApplicationContext reactContext) {
    super(reactContext);

    // Add the listener for `onActivityResult`
    reactContext.addActivityEventListener(this);
  }

  /**
   * Depth-first delete: children go first because a non-empty directory cannot be deleted. The
   * first failure stops the walk with an exception, and entries already removed stay removed. A
   * null listing from listFiles is reported as a NullPointerException rather than skipped. A path
   * that does not exist also fails, since delete returns false for it.
   */
  private static void deleteRecursive(File fileOrDirectory) throws FileUtils.FileDeleteException,NullPointerException {
    if (fileOrDirectory.isDirectory()) {
      File[] children = fileOrDirectory.listFiles();
      if (children == null) {
        throw new NullPointerException("Received null trying to list files of directory '" + fileOrDirectory + "'");
      }
      for (File child : children) {
        deleteRecursive(child);
      }
      if (fileOrDirectory.delete()) {
        return;
      }
      throw new FileUtils.FileDeleteException("Failed to delete '" + fileOrDirectory + "'");
    }
    if (fileOrDirectory.delete()) {
      return;
    }
    throw new FileUtils.FileDeleteException("Failed to delete '" + fileOrDirectory + "'");
  }

  /**
   * Resolves a relative path one segment at a time with findFile; split with limit 2 keeps the
   * remainder intact. Example: "a/b/c" does findFile("a"), then getChild(that, "b/c"), then
   * getChild(..., "c"). A missing segment yields null, which the next call returns at once.
   */
  static DocumentFile getChild(DocumentFile dir, String path) {
    if (dir == null || !dir.exists() || path == null) {
      return null;
    }
    String[] segments = path.split("/", 2);
    if (segments.length > 1) {
      return getChild(dir.findFile(segments[0]), segments[1]);
    }
    else {
      // findFile could return null, that is fine.
      return dir.findFile(segments[0]);
    }
  }

  /**
   * Interprets the string as a tree URI such as the one the folder picker returns; getChild walks
   * below it.
   */
  static DocumentFile getDocumentFile(Context context, String uri) {
    return DocumentFile.fromTreeUri(context, Uri.parse(uri));
  }

  static DocumentFile getDocumentFile(Context context, String uri, String path) {
    return getChild(getDocumentFile(context, uri), path);
  }

  static String normalizePath(String path) {
    if (path == null) {
      return null;
    }
    if (path.matches("\\w+\\:.*") && path.startsWith("file://")) {
      // strip the file scheme so a plain filesystem path remains
      return path.replace("file://", "");
    }
    return path;
  }

  /**
   * Settles the pending getDirectory promise. It does nothing when no directory request is
   * pending, and it ignores request codes other than the picker's.
   */
  private void onActivityResult(int requestCode, int resultCode, Intent intent) {
    if (mPromise != null) {
      switch (requestCode) {
        case REQUEST_LAUNCH_DIRECTORY_CHOOSER:
          // Any result other than RESULT_OK, including the user backing out of the picker, rejects
          // with the cancel code.
          if (resultCode != Activity.RESULT_OK) {
            mPromise.reject("code: -3", "request canceled");
          } else {
            Uri uri = intent.getData();
            Activity currentActivity = getCurrentActivity();
            // Persisting the grant keeps the tree readable and writable after the app restarts.
            currentActivity.getContentResolver().takePersistableUriPermission(
              uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
            mPromise.resolve(uri.toString());
          }
          break;
      }
    }
  }

  /**
   * Builds the same map shape as statFileUsingFileSystem, with size and lastModified as decimal
   * strings of their long values. It returns null for a missing entry or on any exception, and
   * callers push that null into their result arrays as it is.
   */
  static WritableMap statFileUsingDocumentFile(DocumentFile f) {
    try {
      final WritableMap fileMap = Arguments.createMap();

      if (!f.exists()) {
        return null; // Doc file not found
      }

      fileMap.putString("filename", f.getName());
      // The path component of the content URI, not a filesystem path.
      fileMap.putString("path", f.getUri().getPath());
      fileMap.putString("type", f.isDirectory() ? "directory" : "file");
      fileMap.putString("size", String.valueOf(f.length()));
      fileMap.putString("lastModified", String.valueOf(f.lastModified()));

      return fileMap;
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * Same fields as the DocumentFile variant, read through java.io.File after normalizing; path is
   * the normalized path as given, not made absolute.
   */
  static WritableMap statFileUsingFileSystem(String path_) {
    try {
      String path = normalizePath(path_);
      final WritableMap fileMap = Arguments.createMap();

      File f = new File(path);

      if (!f.exists()) {
        return null;
      }

      fileMap.putString("filename", f.getName());
      fileMap.putString("path", f.getPath());
      fileMap.putString("type", f.isDirectory() ? "directory" : "file");
      fileMap.putString("size", String.valueOf(f.length()));
      fileMap.putString("lastModified", String.valueOf(f.lastModified()));

      return fileMap;
    }
    catch (Exception e) {
      return null;
    }
  }

  @ReactMethod
  public void cp(final String filepath_, final String destPathname, final String filename, final Promise promise) {

    threadPool.execute(new Runnable() {
      @Override
      public void run() {
        try {
          // if filepath_ is Uri
          if (filepath_.startsWith("content://")) {

            // The whole file is held in memory between the read and the write.
            byte[] bytes = getBytesFromDocumentFile(filepath_, filename);

            writeFileUsingFileSystem(destPathname, filename, bytes);
          }

          else {
            byte[] bytes = getBytesFromFileSystem(filepath_, filename);
            writeFileUsingDocumentFile(destPathname, filename, bytes);
          }

          promise.resolve(true);

        } catch (FileNotFoundException e) {
          String msg = e.getLocalizedMessage();

          // The exception message decides the code: text containing EISDIR rejects as EISDIR, and
          // anything else rejects as ENOENT.
          if (msg.contains("EISDIR")) promise.reject("EISDIR", msg);
          else promise.reject("ENOENT", msg);
        } catch (Exception e) {
          promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
        }

      }
    });

  }

  /**
   * Sizes a buffer from the document's reported length and fills it with one read call; fewer
   * bytes than that raises an IOException naming both counts. If the relative path is not found,
   * file is null and the length call throws, which callers reject as EUNSPECIFIED. The read goes
   * through the current activity's content resolver, so an activity must be attached.
   */
  public byte[] getBytesFromDocumentFile(String filepath_, String filename) throws IOException {
    byte[] bytes;

    // Get the Uri file
    DocumentFile file = getDocumentFile(getReactApplicationContext(), filepath_, filename);

    // Try and read the bytes.
    int len = (int) file.length();
    bytes = new byte[len];
    InputStream inputStream = getCurrentActivity().getContentResolver().openInputStream(file.getUri());
    int bin = inputStream.read(bytes);

    inputStream.close();
    if (bin < len) {
      throw new IOException("Read only " + bin + " bytes of " + len);
    }

    return bytes;
  }

  /**
   * Joins the directory and relative name with '/', normalizes, then reads the file like the
   * document variant. A missing file makes FileInputStream throw FileNotFoundException, which
   * callers map to ENOENT, or to EISDIR when the message says so.
   */
  public byte[] getBytesFromFileSystem(String filepath_, String filename) throws IOException{

    // Need to normalize the path
    String path = normalizePath(filepath_ + '/' + filename);
    File file = new File(path);

    byte[] bytes;  // Use this byte array for file data

    // Try and read the bytes
    int len = (int) file.length();
    bytes = new byte[len];  // Use this byte array for file data
    InputStream inputStream = new FileInputStream(file);
    int bin = inputStream.read(bytes);
    inputStream.close();
    if (bin < len) throw new IOException("Read only " + bin + " bytes of " + len);

    return bytes;
  }

  /**
   * Gives JavaScript the app's private files directory as DocumentDir, a filesystem root it can
   * use without a bridge call.
   */
  @Override
  public Map<String, Object> getConstants() {
    ReactApplicationContext ctx = getReactApplicationContext();
    HashMap<String, Object> constants = new HashMap<>();
    constants.put("DocumentDir", ctx.getFilesDir().getAbsolutePath());
    return constants;
  }

  /**
   * Opens the system folder picker and returns at once; the promise is settled later in
   * onActivityResult, or rejected here if no activity handles the intent.
   */
  @ReactMethod
  public void getDirectory(Promise promise) {
    final Activity currentActivity = getCurrentActivity();
    mPromise = promise;

    try {
      final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
      // EXTRA_INITIAL_URI exists from API 26, so the starting folder and the two SHOW_ADVANCED
      // extras are only set on those versions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.putExtra("android.provider.extra.SHOW_ADVANCED", true);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        Uri uri = DocumentsContract.buildDocumentUri(
          "com.android.externalstorage.documents", EXPECTED_SAVE_PATH
        );
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
      }
      currentActivity.startActivityForResult(intent, REQUEST_LAUNCH_DIRECTORY_CHOOSER);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      promise.reject("code: -1", "could not request directory");
    }
  }

  /**
   * @return the name of this module. This will be the name used to {@code require()} this module
   *     from javascript.
   */
  @Override
  public String getName() {
    return REACT_CLASS;
  }

  /**
   * Resolves with entry names only; lstat gives sizes, types and times.
   */
  @ReactMethod
  public void ls(final String path, final Promise promise) {

    threadPool.execute(new Runnable() {
      @Override
      public void run() {

        if (path.startsWith("content://")) {
          lsUsingDocumentFile(path, promise);
        }
        else {
          lsUsingFileSystem(path, promise);
        }

      }
    });
  }

  /**
   * Lists the folder that fromTreeUri resolves from the given URI. Any exception from the provider
   * is caught and rejected as EUNSPECIFIED.
   */
  public void lsUsingDocumentFile(String path, Promise promise) {
    try {
      final Context context = getReactApplicationContext();
      final DocumentFile file = getDocumentFile(context, path);

      // fromTreeUri may return null, so that check comes before exists().
      if (file == null || !file.exists()) {
        promise.reject("ENOENT", "No such file '" + path + "'");
      }
      else {
        if (!file.isDirectory()) {
          promise.reject("ENOTDIR", "Not a directory '" + path + "'");
        }
        else {
          DocumentFile[] files = file.listFiles();
          WritableArray fileMap = Arguments.createArray();
          for (DocumentFile f : files) {
            fileMap.pushString(f.getName());
          }
          promise.resolve(fileMap);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
    }
  }

  /**
   * Same checks and rejection codes as the DocumentFile variant, applied to the normalized path;
   * messages quote the path as passed in.
   */
  public void lsUsingFileSystem(String filepath, Promise promise) {
    try {
      String path = normalizePath(filepath);
      File dir = new File(path);
      if (!dir.exists()) {
        promise.reject("ENOENT", "No such file '" + filepath + "'");
      }
      else {
        if (!dir.isDirectory()) {
          promise.reject("ENOTDIR", "Not a directory '" + filepath + "'");
        }
        else {

          // list() can still return null on an I/O error after the checks; the loop then throws,
          // and the catch rejects it as EUNSPECIFIED.
          String[] paths = new File(path).list();
          WritableArray fileMap = Arguments.createArray();

          for (String p : paths) {
            fileMap.pushString(p);
          }
          promise.resolve(fileMap);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
    }
  }

  /**
   * Resolves with an array of stat maps: one per child when the target is a directory, or a single
   * map when it is a file. The outer catch turns anything the helpers throw into EUNSPECIFIED.
   */
  @ReactMethod
  public void lstat(final String path, final String filename, final Promise promise) {

    threadPool.execute(new Runnable() {
      @Override
      public void run() {

        try {
          if (path.startsWith("content://")) {
            lstatUsingDocumentFile(path, filename, promise);
          }
          else {
            lstatUsingFileSystem(path, filename, promise);
          }
        } catch (Exception e) {
          promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
        }

      }
    });
  }

  /**
   * The lookup runs before the null check on filename; getChild returns null for a null path, so
   * the lookup itself cannot fail on that input.
   */
  public void lstatUsingDocumentFile(String path_, String filename, Promise promise) {
    final Context context = this.getReactApplicationContext();
    DocumentFile folder = getDocumentFile(context, path_, filename);

    WritableArray fileMaps = Arguments.createArray();

    if (filename == null) {
      promise.reject("EUNSPECIFIED","the path specified for lstat is either `null` or `undefined`.");
      return;
    }

    if (folder == null || !folder.exists()) {
      promise.reject("ENOENT", "failed to lstat path `" + filename + "` because it does not exist or it is not a folder");
      return;
    }

    // A child that vanishes or cannot be read adds a null entry, because statFileUsingDocumentFile
    // returns null for it.
    if (folder.isDirectory()) {
      DocumentFile[] children = folder.listFiles();
      for (DocumentFile f : children) {
        fileMaps.pushMap(statFileUsingDocumentFile(f));
      }
    }
    else {
      fileMaps.pushMap(statFileUsingDocumentFile(folder));
    }
    promise.resolve(fileMaps);
  }

  /**
   * Joins path_ and filename with '/' and normalizes; each child is then stated by
   * folder.getPath() plus '/' plus its name.
   */
  public void lstatUsingFileSystem(String path_, String filename, Promise promise) {
    String path = normalizePath(path_ + '/' + filename);

    WritableArray fileMaps = Arguments.createArray();

    if (path == null) {
      promise.reject("EUNSPECIFIED","the path specified for lstat is either `null` or `undefined`.");
      return;
    }

    File folder = new File(path);
    if (!folder.exists()) {
      promise.reject("ENOENT", "failed to lstat path `" + filename + "` because it does not exist or it is not a folder");
      return;
    }

    if (folder.isDirectory()) {

      String[] files = folder.list();

      for (String file : files) {
        fileMaps.pushMap(statFileUsingFileSystem(folder.getPath() + "/" + file));
      }
    }
    else {
      // A single file is stated by its absolute path, so a relative input still yields an absolute
      // path field.
      fileMaps.pushMap(statFileUsingFileSystem(folder.getAbsolutePath()));
    }
    promise.resolve(fileMaps);
  }

    /**
     * Creates a directory and resolves true. An existing entry at the target rejects as
     * EUNSPECIFIED, because both helpers throw a plain Exception for it.
     */
    @ReactMethod
    public void mkdir(final String folderPathname, final String filename, final Promise promise) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    if (folderPathname.startsWith("content://")) {
                        mkdirUsingDocumentFile(folderPathname, filename);
                    }
                    else {
                        mkdirUsingFileSystem(folderPathname, filename);
                    }
                    promise.resolve(true);
                } catch (FileNotFoundException e) {
                    promise.reject(
                            "ENOENT",
                            "File '" + filename + "' does not exist and could not be created, or it is a directory"
                    );
                } catch (Exception e) {
                    promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
                }

            }
        });
    }

  /**
   * Splits filepath into parent segments and a last segment. The parent's document id is the
   * tree's document id, then '/', then the parent segments, and the folder is created there with
   * the directory MIME type. Example: a tree id primary:Saves with filepath a/b gives parent id
   * primary:Saves/a and new folder b. One folder is created per call.
   */
  public void mkdirUsingDocumentFile(String path, String filepath) throws Exception {
    Uri uri = Uri.parse(path);
    Context context = getReactApplicationContext();
    String[] parts = filepath.split("/");
    String newFolderName = parts[parts.length - 1];
    String parentFilePath = TextUtils.join(
      "/", Arrays.copyOfRange(parts, 0, parts.length - 1)
    );
    ContentResolver contentResolver = getCurrentActivity().getContentResolver();
    String parentDocumentId = DocumentsContract.getTreeDocumentId(uri) + '/' + parentFilePath;
    Uri parentDocumentUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, parentDocumentId);
    DocumentFile folder = getDocumentFile(context, path, filepath);

    // The existence check uses the full relative path, and the message says Folder or File
    // according to what is already there.
    if (folder != null && folder.exists()) {
      throw new Exception((folder.isDirectory() ? "Folder" : "File") + " '" + filepath + "' already exists");
    }
    else {
      DocumentsContract.createDocument(
        contentResolver, parentDocumentUri, DocumentsContract.Document.MIME_TYPE_DIR, newFolderName
      );
    }
  }

  /**
   * Creates folderPathname itself, with any missing parents; filepath appears only in the
   * messages.
   */
  public void mkdirUsingFileSystem(String folderPathname, String filepath) throws Exception {
    File folder = new File(normalizePath(folderPathname));
    if (folder.exists()) {
      throw new Exception((folder.isDirectory() ? "Folder" : "File") + " '" + filepath + "' already exists");
    }
    else {
      if (!folder.mkdirs()) {
        throw new FileUtils.CreateDirectoryException("mkdir failed to create some or all directories in '" + filepath + "'");
      }
    }
  }

    /**
     * Copies the same way as cp, then deletes the source and resolves null. The delete runs only
     * after the write returns, so a failed write leaves the source in place.
     */
    @ReactMethod
    public void mv(final String filepath_, final String destPathname, final String filename, final Promise promise) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // if filepath_ is Uri
                    if (filepath_.startsWith("content://")) {

                        byte[] bytes = getBytesFromDocumentFile(filepath_, filename);

                        writeFileUsingFileSystem(destPathname, filename, bytes);

                        // A missing source is not an error here, but a failed delete rejects even
                        // though the copy has already been written.
                        unlinkUsingDocumentFile(filepath_, filename);
                    }
                    // else filepath_ is filesystem path
                    else {
                        byte[] bytes = getBytesFromFileSystem(filepath_, filename);

                        writeFileUsingDocumentFile(destPathname, filename, bytes);

                        unlinkUsingFileSystem(filepath_, filename);
                    }

                    promise.resolve(null);
                } catch (FileNotFoundException e) {
                    String msg = e.getLocalizedMessage();

                    if (msg.contains("EISDIR")) promise.reject("EISDIR", msg);
                    else promise.reject("ENOENT", msg);
                } catch (Exception e) {
                    promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
                }
            }
        });
    }

  /**
   * Bridge callback for every activity result; the private overload filters by request code.
   */
  @Override
  public void onActivityResult(Activity activity, final int requestCode, final int resultCode, final Intent intent) {
    this.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  public void onNewIntent(Intent intent) {

  }

  /**
   * Reads the whole file and resolves with Base64 text encoded with NO_WRAP, so JavaScript gets
   * one string with no line breaks.
   */
  @ReactMethod
  public void readFile(final String filepath_, final String filename, final Promise promise) {

    threadPool.execute(new Runnable() {
      @Override
      public void run() {
        byte[] bytes = new byte[0];

        try {
          String base64;

          if (filepath_.startsWith("content://")) {
            bytes = getBytesFromDocumentFile(filepath_, filename);
          }

          else {
            bytes = getBytesFromFileSystem(filepath_, filename);
          }

          base64 = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
          promise.resolve(base64);

        } catch (FileNotFoundException e) {
          String msg = e.getLocalizedMessage();

          if (msg.contains("EISDIR")) promise.reject("EISDIR", msg);
          else promise.reject("ENOENT", msg);
        } catch (Exception e) {
          promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
        }
      }
    });
  }

  /**
   * Rejects with the exception object itself rather than the explicit code and message the other
   * operations pass.
   */
  @ReactMethod
  public void unlink(final String filepath_, final String filename, final Promise promise) {

    threadPool.execute(new Runnable() {
      @Override
      public void run() {
                try {
                    if (filepath_.startsWith("content://")) {
                        unlinkUsingDocumentFile(filepath_, filename);
                    } else {
                        unlinkUsingFileSystem(filepath_, filename);
                    }
                    promise.resolve(null);
                } catch (Exception e) {
                    promise.reject(e);
                }

      }
    });

  }

  /**
   * A missing document is not an error; a document that cannot be deleted is.
   */
  public void unlinkUsingDocumentFile(String filepath_, String filename) throws IOException {
    // Resolves the relative path under the tree; getChild returns null for a missing segment,
    // which counts as a missing file.
    DocumentFile file = getDocumentFile(getReactApplicationContext(), filepath_, filename);
    if (file != null && file.exists() && !file.delete()) {
      throw new FileUtils.FileDeleteException("Failed to delete '" + filename + "'");
    }
  }

  /**
   * Deletes the joined path recursively. Unlike the DocumentFile variant, a missing target fails,
   * because delete returns false and deleteRecursive throws FileDeleteException.
   */
  public void unlinkUsingFileSystem(String filepath, String filename) throws IOException {
    File file = new File(normalizePath(filepath + '/' + filename));
    deleteRecursive(file);
  }

  /**
   * data must be Base64 text; NO_WRAP decoding throws IllegalArgumentException on invalid input,
   * which is rejected as EUNSPECIFIED.
   */
  @ReactMethod
  public void writeFile(final String destPathname, final String filename, final String data, final Promise promise) {
    threadPool.execute(new Runnable() {
      @Override
      public void run() {
        try {

          byte[] bytes = android.util.Base64.decode(data, android.util.Base64.NO_WRAP);

          if (destPathname.startsWith("content://")) {
            writeFileUsingDocumentFile(destPathname, filename, bytes);
          }
          else {
            writeFileUsingFileSystem(destPathname, filename, bytes);
          }

          promise.resolve(true);
        } catch (FileNotFoundException e) {
          String msg = e.getLocalizedMessage();

          if (msg.contains("EISDIR")) promise.reject("EISDIR", msg);
          else promise.reject("ENOENT", msg);
        } catch (Exception e) {
          promise.reject("EUNSPECIFIED", e.getLocalizedMessage());
        }

      }
    });

  }

  /**
   * Writes over an existing document, or creates one as application/octet-stream under a parent id
   * built the same way as in mkdirUsingDocumentFile. Like the other DocumentFile helpers, it needs
   * a current activity for the content resolver.
   */
  public void writeFileUsingDocumentFile(String path, String filepath, byte[] bytes) throws IOException {
    Uri uri = Uri.parse(path);
    Context context = getReactApplicationContext();
    String[] parts = filepath.split("/");
    String newFilename = parts[parts.length - 1];
    String parentFilePath = TextUtils.join(
      "/", Arrays.copyOfRange(parts, 0, parts.length - 1)
    );
    ContentResolver contentResolver = getCurrentActivity().getContentResolver();
    String parentDocumentId = DocumentsContract.getTreeDocumentId(uri) + '/' + parentFilePath;
    Uri parentDocumentUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, parentDocumentId);
    DocumentFile file = getDocumentFile(context, path, filepath);
    Uri fileToWriteUri;


    if (file == null || !file.exists()) {
      fileToWriteUri = DocumentsContract.createDocument(
        contentResolver, parentDocumentUri, "application/octet-stream", newFilename
      );
    }
    else {
      fileToWriteUri = file.getUri();
    }

    // Mode rwt truncates, so a shorter payload leaves none of the old bytes, and
    // try-with-resources closes the stream even when the write fails.
    try (OutputStream outputStream = contentResolver.openOutputStream(fileToWriteUri, "rwt")) {
      outputStream.write(bytes);
      outputStream.flush();
    }

  }

  /**
   * filename may contain slashes. Missing parent directories are created before an empty file, and
   * the bytes then replace any existing contents.
   */
  public void writeFileUsingFileSystem(final String destPathname, final String filename, final byte[] bytes) throws Exception {
    String path = normalizePath(destPathname);
    File fileToWrite = new File(path, filename);
    File parentDir = fileToWrite.getParentFile();

    if (!fileToWrite.exists()) {
      // Create parent dir if it does not exist
      if (parentDir != null && (!parentDir.exists())) {
        if (!parentDir.mkdirs()) {
          throw new Exception("Failed to create parent directory of '" + filename + "'");
        }
      }
      if (!fileToWrite.createNewFile()) {
        throw new FileNotFoundException("File '" + filename + "' does not exist and could not be created");
      }
    }

    // append is false, so writing starts at the beginning of the file.
    try (FileOutputStream out = new FileOutputStream(fileToWrite, false)) {
      out.write(bytes);
      out.close();
    }
  }

}
