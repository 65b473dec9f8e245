/*
 * Builds, in one object, every typed fetcher that reads single values or lists from one
 * file-backed source. Each model type gets a decoder, often a tree of nested mappers or codecs,
 * and a parser. Every SingleFetcher or ListFetcher combines one parser, one decoder, the
 * FileResourceSource made from holder.file and the EntryIndex built over HexDigits. The same
 * source and index also feed ConfigLoader, which in turn backs cacheBase. Properties initialize
 * top to bottom, so each one may only use those declared above it.
 */
package app.config

import app.config2.ConfigLoader
import app.mapper.BookCodec
import app.mapper.ChapterCodec
import app.mapper.CollectionMapper
import app.mapper.ContactMapper
import app.mapper.ContainerMapper
import app.mapper.EnvelopeMapper
import app.mapper.GroupMapper
import app.mapper.GroupMapper2
import app.mapper.GroupMapper3
import app.mapper.HeaderMapper
import app.mapper.ItemMapper
import app.mapper.ItemMapper2
import app.mapper.ItemMapper3
import app.mapper.LibraryCodec
import app.mapper.LinkMapper
import app.mapper.ListingMapper
import app.mapper.MetaMapper
import app.mapper.PageListMapper
import app.mapper.PairMapper
import app.mapper.ProfileMapper
import app.mapper.RecordCodec
import app.mapper.RecordEntryMapper
import app.mapper.RecordMapper
import app.mapper.ResponseMapper
import app.mapper.ResultMapper
import app.mapper.ShelfCodec
import app.mapper.AccountMapper
import app.mapper.TagCodec
import app.mapper.TagMapper
import app.mapper.TaskCodec
import app.mapper.TokenMapper
import app.model.Account2
import app.model.Address
import app.model.Catalog
import app.model.Catalog2
import app.model.Catalog3
import app.model.Credential
import app.model.Document
import app.model.Document2
import app.model.HeaderSet
import app.model.ItemGroup
import app.model.Segment
import app.model.Tag2
import app.model.Token
import app.cache.store.CacheSource
import app.cache.store.ListFetcher
import app.cache.store.SingleFetcher
import app.codec.base.ByteStore
import app.codec.base.Decoder
import app.core.data.store.codec.parser.Account2Parser
import app.core.data.store.codec.parser.AddressParser
import app.core.data.store.codec.parser.Catalog2Parser
import app.core.data.store.codec.parser.Catalog3Parser
import app.core.data.store.codec.parser.Catalog3SecondaryParser
import app.core.data.store.codec.parser.CatalogParser
import app.core.data.store.codec.parser.CredentialParser
import app.core.data.store.codec.parser.Document2Parser
import app.core.data.store.codec.parser.DocumentParser
import app.core.data.store.codec.parser.HeaderSetParser
import app.core.data.store.codec.parser.ItemGroupParser
import app.core.data.store.codec.parser.SegmentParser
import app.core.data.store.codec.parser.Tag2Parser
import app.core.data.store.codec.parser.TokenParser

/**
 * All wiring happens eagerly in property initializers when the object is constructed, and callers
 * reach every part through its public vals.
 */
class DataStores(store: StoreScope, holder: FileHolder) {

  /**
   * Decoder for Token. The same instance serves both tokenFetcher and tokenListFetcher.
   */
  val fileRepo: Decoder<Token> = ContactMapper()
  val imageRepo: Decoder<HeaderSet> = HeaderMapper()
  val mediaRepo: Decoder<Tag2> = AccountMapper()
  val eventRepo: Decoder<Catalog2> = ListingMapper(LinkMapper(), PairMapper())
  /**
   * Nested constructor arguments are evaluated innermost first, and each nested mapper here is a
   * fresh instance held only by this decoder tree.
   */
  val tokenRepo: Decoder<Document> = ContainerMapper(EnvelopeMapper(RecordMapper(GroupMapper()), GroupMapper2(ItemMapper2())))
  /**
   * MetaMapper is constructed twice, so the inner GroupMapper3 and the outer CollectionMapper each
   * hold their own instance. This one decoder is shared by both catalog3Fetcher and
   * catalog3SecondaryFetcher.
   */
  val accountRepo: Decoder<Catalog3> = CollectionMapper(GroupMapper3(MetaMapper()), MetaMapper())
  val profileRepo: Decoder<ItemGroup> = ResultMapper(ItemMapper())
  val orderRepo: Decoder<Segment> = TaskCodec()
  val userRepo: Decoder<Document2> = ResponseMapper(RecordCodec())
  val itemRepo: Decoder<Account2> = ProfileMapper(ItemMapper3(), PageListMapper(TagMapper()), LibraryCodec(TagCodec()))
  val invoiceRepo: Decoder<Catalog> = ShelfCodec(BookCodec(ChapterCodec()))
  val ticketRepo: Decoder<Address> = RecordEntryMapper()
  val sessionRepo: Decoder<Credential> = TokenMapper()

  /**
   * settingsStore must be initialized before keyStore, which takes it as its only argument.
   */
  val settingsStore: HexDigits = HexDigits(DefaultConfig())
  val keyStore: EntryIndex = EntryIndex(settingsStore)

  /**
   * holder.file is read once here, and this single source object is handed to dataAccess and to
   * every fetcher below.
   */
  val sqlSource = FileResourceSource(holder.file)
  /**
   * dataAccess takes the same keyStore instance that every fetcher receives.
   */
  val dataAccess: ConfigLoader = ConfigLoader(sqlSource, keyStore)

  /**
   * Parsers are reused where a single and a list fetcher handle the same type: Token, Tag2,
   * Document2, Catalog, Address and Credential.
   */
  val tokenParser = TokenParser()
  val headerSetParser = HeaderSetParser()
  val tag2Parser = Tag2Parser()
  val catalog2Parser = Catalog2Parser()
  val documentParser = DocumentParser()
  val catalog3Parser = Catalog3Parser()
  val itemGroupParser = ItemGroupParser()
  val segmentParser = SegmentParser()
  /**
   * Catalog3 has two parsers, this one and catalog3Parser, and both are paired with accountRepo,
   * which gives two single fetchers for the one type.
   */
  val catalog3SecondaryParser = Catalog3SecondaryParser()
  val document2Parser = Document2Parser()
  val account2Parser = Account2Parser()
  val catalogParser = CatalogParser()
  val addressParser = AddressParser()
  val credentialParser = CredentialParser()

  /**
   * cacheBase is built from dataAccess alone; the fetchers below take sqlSource and keyStore
   * directly instead.
   */
  val cacheBase = CacheSource(dataAccess)

  // Every fetcher pairs a parser with its decoder and shares the same source and key index.
  val tokenFetcher: SingleFetcher<Token> = SingleFetcher(tokenParser, fileRepo, sqlSource, keyStore)
  val tokenListFetcher: ListFetcher<Token> = ListFetcher(tokenParser, fileRepo, sqlSource, keyStore)
  val headerSetFetcher: SingleFetcher<HeaderSet> = SingleFetcher(headerSetParser, imageRepo, sqlSource, keyStore)
  val tag2Fetcher: SingleFetcher<Tag2> = SingleFetcher(tag2Parser, mediaRepo, sqlSource, keyStore)
  /**
   * Catalog2 is served only as a list, and there is no SingleFetcher for it.
   */
  val catalog2ListFetcher: ListFetcher<Catalog2> = ListFetcher(catalog2Parser, eventRepo, sqlSource, keyStore)
  val documentFetcher: SingleFetcher<Document> = SingleFetcher(documentParser, tokenRepo, sqlSource, keyStore)
  val catalog3Fetcher: SingleFetcher<Catalog3> = SingleFetcher(catalog3Parser, accountRepo, sqlSource, keyStore)
  val itemGroupFetcher: SingleFetcher<ItemGroup> = SingleFetcher(itemGroupParser, profileRepo, sqlSource, keyStore)
  val segmentFetcher: SingleFetcher<Segment> = SingleFetcher(segmentParser, orderRepo, sqlSource, keyStore)
  val catalog3SecondaryFetcher: SingleFetcher<Catalog3> =
    SingleFetcher(catalog3SecondaryParser, accountRepo, sqlSource, keyStore)
  val document2Fetcher: SingleFetcher<Document2> = SingleFetcher(document2Parser, userRepo, sqlSource, keyStore)
  val document2ListFetcher: ListFetcher<Document2> = ListFetcher(document2Parser, userRepo, sqlSource, keyStore)
  val account2Fetcher: SingleFetcher<Account2> = SingleFetcher(account2Parser, itemRepo, sqlSource, keyStore)
  val catalogFetcher: SingleFetcher<Catalog> = SingleFetcher(catalogParser, invoiceRepo, sqlSource, keyStore)
  val catalogListFetcher: ListFetcher<Catalog> = ListFetcher(catalogParser, invoiceRepo, sqlSource, keyStore)
  val addressFetcher: SingleFetcher<Address> = SingleFetcher(addressParser, ticketRepo, sqlSource, keyStore)
  val credentialFetcher: SingleFetcher<Credential> = SingleFetcher(credentialParser, sessionRepo, sqlSource, keyStore)
  val credentialListFetcher: ListFetcher<Credential> =
    ListFetcher(credentialParser, sessionRepo, sqlSource, keyStore)
  /**
   * These list fetchers reuse the parser and decoder objects already passed to tag2Fetcher and
   * addressFetcher. HeaderSet, Document, ItemGroup, Segment, Account2 and Catalog3 get only single
   * fetchers.
   */
  val tag2ListFetcher: ListFetcher<Tag2> = ListFetcher(tag2Parser, mediaRepo, sqlSource, keyStore)
  val addressListFetcher: ListFetcher<Address> = ListFetcher(addressParser, ticketRepo, sqlSource, keyStore)
}
