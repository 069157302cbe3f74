// Stand-in for the document store's decoder of an indexed row (the document store's library is not served): the same decoding as BlobDecoder, for rows that keep the index first.
package fetch;

import storage.BlobDecoder;

public class EntryDecoder extends BlobDecoder {
}
