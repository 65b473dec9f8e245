/*
 * Brings a local package directory up to date from a server: it downloads either a chain of
 * gzipped delta archives or one full archive, checks each archive's SHA-256 against hashes it was
 * given, and extracts it into directory, then fetches a gzipped JSON index, checks it, prunes
 * entries the index does not list and records the install in files beside the directory.
 * downloadPackages picks the route and falls back to the full archive when the delta route throws;
 * refreshFromStreams and installFromStreams do the same work from streams the caller already
 * holds. Every route ends in installIndex, which must run after extraction because it requires the
 * database and listed files to be present. The URL and hash fields are shared state that must be
 * set before downloading, and isInstalled, readCheckoutFile and applyStoredConfiguration read back
 * what installIndex wrote.
 */
package app.update;

import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.google.common.hash.Hashing;
import com.google.common.hash.HashingInputStream;
import com.google.common.io.ByteStreams;
import com.google.gson.Gson;

import app.archive.AppBootstrap;
import f.b.s0.base64.Scorer;
import app.cache2.SessionPool;
import app.config3.ConfigSectionL;
import app.config3.ConfigurationReader;
import app.core2.AppController;
import app.core2.CodedException;
import app.settings2.SettingsStore;

import app.text.Strings;
import f.b.s0.download.DownloadPlan;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import lombok.SneakyThrows;

import net.dorlevan.contract.ConfigurationFileInfo;
import net.dorlevan.contract.ConfigurationPackage;
import net.dorlevan.contract.FileHash;
import net.dorlevan.contract.IndexFileHash;
import net.dorlevan.vtuserapplication.comm.OptimalPackageDownloadDecisionAction;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;

public class PackageUpdater {
   /**
    * Gzipped JSON index fetched by openIndexConnection after any archive has been extracted; the
    * caller must set it, since nothing here assigns it.
    */
   public String indexUrl;
   /**
    * URL of the full archive, opened twice per full download: once for the body and once only to
    * read its Content-Length.
    */
   public String checkoutUrl;
   /**
    * Delta URL template; openDeltaConnection replaces a fixed placeholder in it with the padded
    * release number.
    */
   public String packageUrl;
   /**
    * SHA-256 hex of the decompressed index body; left empty, installIndex skips the index check
    * entirely.
    */
   public String expectedHash = "";
   /**
    * Hex digest the full archive must match, compared case-insensitively; the empty default
    * matches no digest, so a full download fails with code 613 unless this is set first.
    */
   public String checkoutHash = "";
   /**
    * Accepted delta digests; downloadDeltas looks up a lowercased hex digest, so entries must be
    * stored in lower case to match.
    */
   public List<String> allowedHashes = new ArrayList<>();
   public File directory;
   public UpdateListener listener;
   /**
    * Deltas to apply; downloadDeltas walks this list from the last element to the first.
    */
   public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> deltaMessages = new ArrayList<>();
   public float progress = 0;

   public interface UpdateListener {
   }

   /**
    * Decompresses the whole index into memory and hashes it, then reinstalls only when the package
    * is not installed, the stored hash differs or is missing, or reading it fails with an
    * IOException. A missing stored file yields null, and equalsIgnoreCase(null) is false, so that
    * case also reinstalls.
    */
   @SneakyThrows
   public void refreshFromStreams(InputStream deltaInputStream, InputStream indexInputStream) {
      GZIPInputStream gZIPInputStream = null;
      boolean upToDate;
      try {
         gZIPInputStream = new GZIPInputStream(new BufferedInputStream(indexInputStream));
         byte[] indexBytes = ByteStreams.toByteArray(gZIPInputStream);
         String indexHash = AppBootstrap.toHex(app.maps.model.CollectionFilters.sha256(indexBytes));

         String storedHash;
         try {
            storedHash = readStoredIndexHash();
            upToDate = isInstalled() && indexHash.equalsIgnoreCase(storedHash);
         } catch (IOException ex) {
            upToDate = false;
         }

         if (!upToDate) {
            // The index stream has already been read to its end, so it must support reset back to
            // its start (a ByteArrayInputStream does) or this throws before anything is installed.
            indexInputStream.reset();
            installFromStreams(deltaInputStream, indexInputStream, 0, 0);
         }
      } finally {
         if (gZIPInputStream != null) {
            gZIPInputStream.close();
         }
      }

   }

   /**
    * Only the directory and listener are set here; URLs, hashes and deltas are public fields
    * filled in afterwards, by the caller or by downloadPackages.
    */
   public PackageUpdater(File directory, UpdateListener listener) {
      this.directory = directory;
      this.listener = listener;
   }

   /**
    * Stream-based counterpart of downloadPackages: one archive is extracted, then the index is
    * checked and installed, with no digest check on the archive itself.
    */
   @SneakyThrows
   public void installFromStreams(InputStream deltaInputStream, InputStream indexInputStream, int release, int version) {
      AppController.getInstance().getHelper().prepare();

      // available() is passed as the size and 0 as the starting total; the running total returned
      // is not used here.
      this.applyDelta(deltaInputStream, deltaInputStream.available(), 0);
      this.installIndex(indexInputStream, release, version);
   }

   /**
    * Downloads each delta fully into memory while hashing it, rejects it with code 613 when its
    * digest is not in allowedHashes, extracts it, and finally installs the index. With an empty
    * deltaMessages list only the index is fetched and installed.
    */
   @SneakyThrows
   public final void downloadDeltas(int release, int version) {
      BufferedInputStream deltaStream = null;
      HashingInputStream digestStream = null;
      BufferedInputStream indexStream = null;

      try {
         int totalBytes = 0;

         // Descending loop: the last message is applied first, so callers must order the list
         // accordingly.
         for(int i = this.deltaMessages.size() - 1; i >= 0; --i) {
            OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage delta = this.deltaMessages.get(i);
            URLConnection deltaConnection = this.openDeltaConnection(delta.release);
            deltaStream = new BufferedInputStream(deltaConnection.getInputStream());

            digestStream = new HashingInputStream(Hashing.sha256(), deltaStream);
            byte[] deltaBytes = ByteStreams.toByteArray(digestStream);
            String bundleChecksum = AppBootstrap.toHex(digestStream.hash().asBytes());

            // The lookup happens only after the whole body is read, because the digest is complete
            // only at end of stream.
            if (!this.allowedHashes.contains(bundleChecksum.toLowerCase())) {
               int l1;
               throw new CodedException(613, Strings.StringDecoder.decodeByLength(95, 1, (l1 = Strings.StringDecoder.lengthSeed()) * 2 % l1 == 0 ? "" : Strings.StringDecoder.decodeReversed(9, 12, "")));
            }

            // Extraction runs from the in-memory copy, so the hashing stream is already exhausted;
            // totalBytes accumulates across deltas, e.g. 0, then 400, then 1000 for deltas
            // counting 400 and 600.
            totalBytes = this.applyDelta(new ByteArrayInputStream(deltaBytes), delta.size, totalBytes);
         }

         // The index is fetched only after every delta succeeded; an exception before this point
         // leaves the stored index and checkout record unchanged.
         URLConnection indexConnection = this.openIndexConnection();
         indexStream = new BufferedInputStream(indexConnection.getInputStream());
         this.installIndex(indexStream, release, version);
      } finally {
         if (deltaStream != null) {
            deltaStream.close();
         }

         if (digestStream != null) {
            digestStream.close();
         }

         if (indexStream != null) {
            indexStream.close();
         }

      }

   }

   /**
    * Tries the delta route unless skipDeltas is set or the stored context demands a full download,
    * and on any exception from that route downloads, verifies and extracts the full archive, then
    * installs the index. Deltas extracted before a failure remain on disk, and the full archive is
    * extracted over them.
    */
   @SneakyThrows
   public void downloadPackages(int release, int version, boolean skipDeltas) {
      AppController.getInstance().getHelper().prepare();
      // the server's last download decision: the hashes and deltas to download, and whether the full package is needed
      DownloadPlan decision = SettingsStore.getInstance().gateway;
      // Without a stored plan the fields keep whatever values the caller assigned.
      if (decision != null) {
         this.checkoutHash = decision.plan.packageHash;
         this.allowedHashes = decision.plan.deltaHashes;
         this.deltaMessages = decision.deltas;
         skipDeltas = skipDeltas || SettingsStore.getInstance().context.fullDownload;
      }
      if (!skipDeltas) {
         // deltas need a numeric setting 26; any failure falls back to the full package
         try {
            Integer.parseInt(SettingsStore.getInstance().getValue(26));

            // The return is reached only when every delta and the index installed without
            // throwing; hash mismatches and network errors both land in the catch below.
            this.downloadDeltas(release, version);
            return;
         } catch (Exception ex) {
            // the decoded messages are discarded
            int a1 = Strings.StringDecoder.maskSeed();
            Strings.StringDecoder.decodeMasked(a1 * 4 % a1 == 0 ? "" : Strings.StringDecoder.decodePadded("", 20, 22), 3);
            int a2 = Strings.StringDecoder.maskSeed();
            Strings.StringDecoder.decodeMasked(a2 * 4 % a2 == 0 ? "" : Strings.StringDecoder.decodeOffset(93, 107, ""), 2);
         }
      }

      BufferedInputStream checkoutStream = null;
      HashingInputStream digestStream = null;
      BufferedInputStream indexStream = null;

      try {
         URLConnection checkoutConnection = this.openCheckoutConnection();
         checkoutStream = new BufferedInputStream(checkoutConnection.getInputStream());
         digestStream = new HashingInputStream(Hashing.sha256(), checkoutStream);
         // A second connection is opened only to read Content-Length, which URLConnection reports
         // as -1 when the server does not send it; its stream is closed at once.
         URLConnection lengthConnection = this.openCheckoutConnection();
         int length = lengthConnection.getContentLength();
         lengthConnection.getInputStream().close();
         // The whole archive is buffered and hashed before anything touches the directory, so a
         // mismatch leaves the files untouched.
         byte[] checkoutBytes = ByteStreams.toByteArray(digestStream);
         String hash = AppBootstrap.toHex(digestStream.hash().asBytes());
         if (!this.checkoutHash.equalsIgnoreCase(hash)) {
            int a1;
            throw new CodedException(613, Strings.StringDecoder.decodeMasked((a1 = Strings.StringDecoder.maskSeed()) * 5 % a1 != 0 ? Strings.StringDecoder.decodeInterleaved("", 84, 61) : "", 5));
         }

         this.applyDelta(new ByteArrayInputStream(checkoutBytes), length, 0);
         URLConnection indexConnection = this.openIndexConnection();
         indexStream = new BufferedInputStream(indexConnection.getInputStream());

         this.installIndex(indexStream, release, version);
      } finally {
         if (checkoutStream != null) {
            checkoutStream.close();
         }

         if (digestStream != null) {
            digestStream.close();
         }

         if (indexStream != null) {
            indexStream.close();
         }

      }

   }

   /**
    * Extracts one gzipped tar stream into directory and returns totalBytes plus the count read
    * through the counting wrapper, e.g. 1000 plus 250 gives 1250. Any failure during extraction is
    * rethrown as code 523; the size argument does not enter the result.
    */
   @SneakyThrows
   public final int applyDelta(InputStream inputStream, int size, int totalBytes) {
      // The counter sits beneath the buffer and gzip layers, so it counts bytes taken from the
      // source, including any read-ahead by the buffer.
      CountingInputStream countingInputStream = new CountingInputStream(inputStream);
      GZIPInputStream gZIPInputStream = null;

      try {
         gZIPInputStream = new GZIPInputStream(new BufferedInputStream(countingInputStream));
         AppBootstrap.extractTarGzEntries(gZIPInputStream, this.directory, new Scorer() {
         });
         // The count is taken before the streams are closed; closing them again in finally is
         // harmless and its IOExceptions are ignored.
         int bytesRead = countingInputStream.bytesRead;
         countingInputStream.close();
         gZIPInputStream.close();
         return totalBytes + bytesRead;
      } catch (Exception ex) {
         int t1;
         throw new CodedException(523, ((Strings.StringDecoder)null).decodeByTable(4, (t1 = ((Strings.StringDecoder)null).tableSeed()) * 5 % t1 == 0 ? "" : ((Strings.StringDecoder)null).decodeShifted(89, "")));
      } finally {
         try {
            countingInputStream.close();
         } catch (IOException ex) {
         }

         if (gZIPInputStream != null) {
            try {
               gZIPInputStream.close();
            } catch (IOException ex) {
            }
         }

      }
   }

   /**
    * Builds the delta URL for one release, padded to five characters, e.g. 42 becomes 00042, sets
    * one request header and disables caches so every call reaches the server.
    */
   public final URLConnection openDeltaConnection(int release) throws IOException {
      String paddedRelease = AppBootstrap.padLeftZeros(String.valueOf(release), 5);
      int p;
      URL url = new URL(this.packageUrl.replace(Strings.StringDecoder.decodePadded((p = Strings.StringDecoder.paddingSeed()) * 3 % p == 0 ? "" : Strings.StringDecoder.decodeRotated("", 73, 10), 2, 60), paddedRelease));
      URLConnection connection = url.openConnection();
      int p1 = Strings.StringDecoder.paddingSeed();
      String headerName = Strings.StringDecoder.decodePadded(p1 * 2 % p1 != 0 ? Strings.StringDecoder.decodePadded("", 42, 41) : "", 4, 114);
      int p2 = Strings.StringDecoder.paddingSeed();
      connection.setRequestProperty(headerName, Strings.StringDecoder.decodePadded(p2 * 2 % p2 == 0 ? "" : Strings.StringDecoder.decodeRotated("", 106, 90), 3, 59));
      connection.setUseCaches(false);
      return connection;
   }

   /**
    * Opens the full archive URL with one request header and caches disabled; callers read the body
    * or the length themselves.
    */
   public final URLConnection openCheckoutConnection() throws IOException {
      URL url = new URL(this.checkoutUrl);
      URLConnection connection = url.openConnection();
      int c1 = Strings.StringDecoder.offsetSeed();
      String headerName = Strings.StringDecoder.decodeOffset(45, 4, c1 * 5 % c1 == 0 ? "" : Strings.StringDecoder.decodeByLength(70, 125, ""));
      int c2 = Strings.StringDecoder.offsetSeed();
      connection.setRequestProperty(headerName, Strings.StringDecoder.decodeOffset(92, 4, c2 * 5 % c2 != 0 ? Strings.StringDecoder.decodeMasked("", 41) : ""));
      connection.setUseCaches(false);
      return connection;
   }

   /**
    * Opens the index URL with one request header and caches disabled, matching the other two
    * connection builders.
    */
   public final URLConnection openIndexConnection() throws IOException {
      URL url = new URL(this.indexUrl);
      URLConnection connection = url.openConnection();
      int f1 = Strings.StringDecoder.rotationSeed();
      String headerName = Strings.StringDecoder.decodeRotated(f1 * 5 % f1 == 0 ? "" : Strings.StringDecoder.decodeByTable(66, ""), 111, 1);
      int f2 = Strings.StringDecoder.rotationSeed();
      connection.setRequestProperty(headerName, Strings.StringDecoder.decodeRotated(f2 * 2 % f2 == 0 ? "" : Strings.StringDecoder.decodeOffset(38, 45, ""), 12, 3));
      connection.setUseCaches(false);
      return connection;
   }

   /**
    * Children are deleted before their parent because File.delete only removes empty directories;
    * listFiles returns null for plain files, which ends the recursion.
    */
   public final boolean deleteRecursively(File fileOrDirectory) {
      File[] children = fileOrDirectory.listFiles();
      if (children != null) {
         for (File file : children) {
            this.deleteRecursively(file);
         }
      }

      // Only the outcome for the top entry is returned; failures deleting children are ignored.
      return fileOrDirectory.delete();
   }

   /**
    * Treats the package as installed only when the index file parses, names a database that exists
    * in directory, and every listed file with a non-null hash also exists there. A missing index
    * file yields null and false; only IOException is caught, so a JSON parse error still
    * propagates.
    */
   public boolean isInstalled() {
      IndexFileHash index;
      File indexFile;
      try {
         index = this.readIndexFile();
         if (index == null) {
            return false;
         }
         if (!index.hasDatabase()) {
            return false;
         }
         indexFile = new File(this.directory, index.getDatabase());
         if (!indexFile.exists()) {
            return false;
         }
         if (index.getFiles() != null) {
            for (FileHash file : index.getFiles()) {
               if (file.getHash() != null) {
                  File f = new File(this.directory, file.getHash());
                  if (!f.exists()) {
                     return false;
                  }
               }
            }
         }
      } catch (IOException ex) {
         // the decoded messages are discarded
         int p = Strings.StringDecoder.paddingSeed();
         Strings.StringDecoder.decodePadded(p * 3 % p != 0 ? Strings.StringDecoder.decodeShifted(83, "") : "", 1, 33);
         int p1 = Strings.StringDecoder.paddingSeed();
         Strings.StringDecoder.decodePadded(p1 * 4 % p1 != 0 ? Strings.StringDecoder.decodeRotated("", 106, 10) : "", 4, 49);
         // A read failure counts as not installed, which makes refreshFromStreams reinstall.
         return false;
      }

      return true;
   }

   /**
    * Decompresses and hashes the index body, checks it against expectedHash, requires the database
    * and each listed file to exist already, prunes the directory, and writes the index and
    * checkout records last. Checks that fail throw code 613 for a hash mismatch or 523 for missing
    * content before any file is deleted.
    */
   @SneakyThrows
   public final void installIndex(InputStream inputStream, int release, int version) {
      GZIPInputStream gZIPInputStream = null;

      try {
         gZIPInputStream = new GZIPInputStream(new BufferedInputStream(inputStream));
         byte[] bodyBytes = ByteStreams.toByteArray(gZIPInputStream);
         // The digest is of the decompressed JSON, so expectedHash must be computed the same way,
         // not over the gzipped bytes.
         String bodySum = AppBootstrap.toHex(app.maps.model.CollectionFilters.sha256(bodyBytes));
         int n1;
         String decodedTxt = new String(bodyBytes, Charset.forName(Strings.StringDecoder.decodeXored((n1 = Strings.StringDecoder.xorSeed()) * 5 % n1 == 0 ? "" : Strings.StringDecoder.decodeOffset(115, 77, ""), 4)));
         if (!this.expectedHash.isEmpty() && !this.expectedHash.equalsIgnoreCase(bodySum)) {
            int n2;
            throw new CodedException(613, Strings.StringDecoder.decodeXored((n2 = Strings.StringDecoder.xorSeed()) * 4 % n2 == 0 ? "" : Strings.StringDecoder.decodeRotated("", 6, 80), 4));
         }

         IndexFileHash index = new Gson().fromJson(decodedTxt, IndexFileHash.class);
         if (!index.hasDatabase()) {
            int n2;
            throw new CodedException(523, Strings.StringDecoder.decodeXored((n2 = Strings.StringDecoder.xorSeed()) * 5 % n2 == 0 ? "" : Strings.StringDecoder.decodeMasked("", 7), 5));
         }

         // The database must already have been extracted by applyDelta; this method only verifies
         // it and never downloads it.
         File database = new File(this.directory, index.getDatabase());
         if (!database.exists()) {
            int n2;
            throw new CodedException(523, Strings.StringDecoder.decodeXored((n2 = Strings.StringDecoder.xorSeed()) * 3 % n2 == 0 ? "" : Strings.StringDecoder.decodeRotated("", 110, 100), 6));
         }

         // names that survive the cleanup below
         List<String> cleanList = new ArrayList<>();
         int n2;
         File databaseCopy = new File(this.directory, Strings.StringDecoder.decodeXored((n2 = Strings.StringDecoder.xorSeed()) * 5 % n2 == 0 ? "" : Strings.StringDecoder.decodeXored("", 49), 3));
         // The copy lands inside directory, so its name must be kept out of the pruning below.
         Files.copy(database, databaseCopy);
         int n3 = Strings.StringDecoder.xorSeed();
         cleanList.add(Strings.StringDecoder.decodeXored(n3 * 3 % n3 != 0 ? Strings.StringDecoder.decodeByLength(39, 92, "") : "", 4));
         if (index.getFiles() != null) {
            for (FileHash child : index.getFiles()) {
               if (child.getHash() != null) {
                  File sidecar = new File(this.directory, child.getHash());
                  if (!sidecar.exists()) {
                     int n4;
                     // The missing hash is appended to the message so the absent file can be
                     // identified.
                     throw new CodedException(523, Strings.StringDecoder.decodeXored((n4 = Strings.StringDecoder.xorSeed()) * 3 % n4 == 0 ? "" : Strings.StringDecoder.decodeInterleaved("", 16, 120), 2) + child.getHash());
                  }
                  cleanList.add(child.getHash());
               }
            }
         }

         // Only top-level entries are tested; File.delete fails silently on non-empty directories,
         // so those survive this pass.
         File[] files = this.directory.listFiles();
         for (File file : files) {
            if (!cleanList.contains(file.getName())) {
               file.delete();
            }
         }

         int n4;
         // The suffix is appended to the absolute path without a separator being added here, so it
         // must carry its own.
         File resourceFolder = new File(this.directory.getAbsolutePath().concat(Strings.StringDecoder.decodeXored((n4 = Strings.StringDecoder.xorSeed()) * 5 % n4 != 0 ? Strings.StringDecoder.decodeXored("", 117) : "", 5)));
         if (resourceFolder.exists()) {
            File[] resourceFiles = resourceFolder.listFiles();
            for (File file : resourceFiles) {
               if (!cleanList.contains(file.getName())) {
                  // Entries in this folder are removed recursively, unlike the top-level pass
                  // above.
                  this.deleteRecursively(file);
               }
            }
         }

         // Both records are written only after every check passed, so a failed install leaves the
         // previous index and checkout history in place.
         this.writeIndexFile(decodedTxt);
         this.writeCheckoutFile(release, version, bodySum);
      } finally {
         if (gZIPInputStream != null) {
            try {
               gZIPInputStream.close();
            } catch (IOException ex) {
            }
         }
      }
   }

   /**
    * Reads the index record stored beside directory, named after it plus a fixed suffix, and
    * parses it with Gson; returns null when the file does not exist.
    */
   @SneakyThrows
   public final IndexFileHash readIndexFile() throws FileNotFoundException {
      int a1;
      File file = new File(this.directory.getParent(), this.directory.getName() + Strings.StringDecoder.decodeMasked((a1 = Strings.StringDecoder.maskSeed()) * 5 % a1 == 0 ? "" : Strings.StringDecoder.decodeByLength(100, 27, ""), 2));
      if (!file.exists()) {
         return null;
      }

      byte[] bodyBytes = ByteStreams.toByteArray(new FileInputStream(file));
      int a2;
      String decodedTxt = new String(bodyBytes, Charset.forName(Strings.StringDecoder.decodeMasked((a2 = Strings.StringDecoder.maskSeed()) * 4 % a2 == 0 ? "" : Strings.StringDecoder.decodeByLength(15, 72, ""), 5)));
      return new Gson().fromJson(decodedTxt, IndexFileHash.class);
   }

   /**
    * Reads the checkout record beside directory and parses it; returns null when absent, which
    * applyStoredConfiguration reports as false.
    */
   @SneakyThrows
   public final ConfigurationFileInfo readCheckoutFile() {
      int n1;
      File file = new File(this.directory.getParent(), this.directory.getName() + Strings.StringDecoder.decodeXored((n1 = Strings.StringDecoder.xorSeed()) * 4 % n1 != 0 ? Strings.StringDecoder.decodeShifted(116, "") : "", 2));
      if (!file.exists()) {
         return null;
      }

      byte[] bodyBytes = ByteStreams.toByteArray(new FileInputStream(file));
      int n2;
      String decodedTxt = new String(bodyBytes, Charset.forName(Strings.StringDecoder.decodeXored((n2 = Strings.StringDecoder.xorSeed()) * 4 % n2 != 0 ? Strings.StringDecoder.decodeRotated("", 40, 115) : "", 3)));
      return new Gson().fromJson(decodedTxt, ConfigurationFileInfo.class);
   }

   /**
    * Hashes the raw bytes of a record beside directory without parsing it; returns null when the
    * file does not exist.
    */
   @SneakyThrows
   public final String readStoredIndexHash() throws FileNotFoundException {
      int c1;
      File file = new File(this.directory.getParent(), this.directory.getName() + Strings.StringDecoder.decodeOffset(81, 3, (c1 = Strings.StringDecoder.offsetSeed()) * 5 % c1 != 0 ? Strings.StringDecoder.decodeReversed(47, 32, "") : ""));
      if (!file.exists()) {
         return null;
      }

      byte[] bodyBytes = ByteStreams.toByteArray(new FileInputStream(file));
      // For refreshFromStreams to find the package current, this digest must equal the one taken
      // over the decompressed incoming index.
      return AppBootstrap.toHex(app.maps.model.CollectionFilters.sha256(bodyBytes));
   }

   /**
    * Copies release, version and index hash from the stored checkout record into SettingsStore;
    * false means no record was found.
    */
   public boolean applyStoredConfiguration() {
      ConfigurationFileInfo info = this.readCheckoutFile();
      if (info == null) {
         return false;
      }
      SettingsStore.getInstance().storeRelease(info.getRelease(), info.getVersion(), info.getIndexHash());
      return true;

   }

   /**
    * Replaces the stored index text; the delete first clears any older file at that path.
    */
   @SneakyThrows
   public final void writeIndexFile(String data) {
      int r;
      File file = new File(this.directory.getParent(), this.directory.getName() + Strings.StringDecoder.decodeShifted(3, (r = Strings.StringDecoder.shiftSeed()) * 5 % r == 0 ? "" : Strings.StringDecoder.decodeShifted(118, "")));
      file.delete();
      // getBytes() uses the platform default charset, while readIndexFile decodes with a fixed
      // charset, so the two agree only when those charsets match.
      byte[] bodyBytes = data.getBytes();
      Files.asByteSink(file).write(bodyBytes);
   }

   /**
    * Writes a new checkout record and keeps history: the old record's checkout list plus the old
    * record itself, appended last. E.g. stored release 3 with history [1, 2] becomes a new top
    * record with history [1, 2, 3].
    */
   @SneakyThrows
   public final void writeCheckoutFile(int release, int version, String indexHash) {
      int n1;
      File file = new File(this.directory.getParent(), this.directory.getName() + Strings.StringDecoder.decodeXored((n1 = Strings.StringDecoder.xorSeed()) * 3 % n1 != 0 ? Strings.StringDecoder.decodeShifted(80, "") : "", 3));
      ArrayList<ConfigurationPackage> checkoutList = new ArrayList<>();
      // With no previous record the history starts empty.
      if (file.exists()) {
         try {
            byte[] e = ByteStreams.toByteArray(new FileInputStream(file));
            int n2;
            String decodedTxt = new String(e, Charset.forName(Strings.StringDecoder.decodeXored((n2 = Strings.StringDecoder.xorSeed()) * 3 % n2 == 0 ? "" : Strings.StringDecoder.decodeByLength(61, 3, ""), 3)));
            ConfigurationFileInfo info = new Gson().fromJson(decodedTxt, ConfigurationFileInfo.class);
            // Throws when the stored list is null, and the catch below then keeps whatever was
            // collected, here nothing.
            checkoutList.addAll(info.getCheckouts());
            ConfigurationPackage e1 = new ConfigurationPackage();
            e1.setVersion(info.getVersion());
            e1.setRelease(info.getRelease());
            e1.setIndexHash(info.getIndexHash());
            e1.setDate(info.getDate());
            checkoutList.add(e1);
         } catch (Exception ex) {
            // the decoded messages are discarded
            int n2 = Strings.StringDecoder.xorSeed();
            Strings.StringDecoder.decodeXored(n2 * 5 % n2 == 0 ? "" : Strings.StringDecoder.decodeByLength(21, 41, ""), 5);
            int n3 = Strings.StringDecoder.xorSeed();
            Strings.StringDecoder.decodeXored(n3 * 4 % n3 != 0 ? Strings.StringDecoder.decodeXored("", 7) : "", 2);
         }
      }

      ConfigurationFileInfo e1 = new ConfigurationFileInfo();
      e1.setRelease(release);
      e1.setVersion(version);
      e1.setIndexHash(indexHash);
      // The date is wall-clock milliseconds since the epoch.
      e1.setDate(System.currentTimeMillis());
      e1.setCheckouts(checkoutList);
      String newTxt = new Gson().toJson(e1);
      file.delete();
      byte[] newBytes = newTxt.getBytes();
      Files.asByteSink(file).write(newBytes);
   }

   /**
    * For each resource of the reader's section whose host matches one of two accepted values and
    * whose scheme is set, resolves a local file, extracts it once into a folder under directory,
    * and optionally opens a session on it.
    */
   @SneakyThrows
   public final void installResources(ConfigurationReader reader) {
      ConfigSectionL section = reader.session.section;

      // Entries with a null host, any other host, or a null scheme are skipped without error.
      for (ConfigurationResource entry : Lists.transform(section.store.getResources(section.name), ConfigurationResource.Transformer)) {
         String currentType = entry.resource.host;
         if (currentType == null) {
            continue;
         }

         int r = Strings.StringDecoder.shiftSeed();
         if (!currentType.equals(Strings.StringDecoder.decodeShifted(5, r * 3 % r != 0 ? Strings.StringDecoder.decodeInterleaved("", 112, 58) : ""))) {
            int r1 = Strings.StringDecoder.shiftSeed();
            if (!currentType.equals(Strings.StringDecoder.decodeShifted(5, r1 * 2 % r1 != 0 ? Strings.StringDecoder.decodePadded("", 21, 12) : ""))) {
               continue;
            }
         }

         if (entry.resource.scheme == null) {
            continue;
         }

         String resourcePath = AppController.getInstance().getResourcePathFallback(entry.resource.scheme);

         File sourceFile = new File(resourcePath);
         int r1;
         // The target folder is the absolute directory path, a fixed suffix and the resource path
         // joined with no separators added here.
         File targetDir = new File(this.directory.getAbsolutePath().concat(Strings.StringDecoder.decodeShifted(3, (r1 = Strings.StringDecoder.shiftSeed()) * 4 % r1 == 0 ? "" : Strings.StringDecoder.decodeXored("", 110))).concat(entry.resource.path));
         String fileName = entry.resource.path;
         // Extraction happens only when the target does not exist yet, so an existing folder is
         // never refreshed from a newer source file.
         if (fileName != null && !fileName.isEmpty() && !targetDir.exists()) {
            targetDir.mkdirs();
            int r2 = Strings.StringDecoder.shiftSeed();
            // One host value selects unzip; the other uses extractFile with its flag set to true.
            if (currentType.equals(Strings.StringDecoder.decodeShifted(2, r2 * 2 % r2 != 0 ? Strings.StringDecoder.decodeShifted(68, "") : ""))) {
               AppBootstrap.unzip(sourceFile, targetDir);
            } else {
               AppBootstrap.extractFile(sourceFile, targetDir, true);
            }
         }

         // A session is opened whether or not extraction ran; the shared pool is created on first
         // use and then reused.
         if (AppController.getInstance().isFeatureEnabled()) {
            if (SessionPool.instance == null) {
               SessionPool.instance = new SessionPool();
            }
            SessionPool.instance.openSession(resourcePath, true);
         }
      }
   }
}
